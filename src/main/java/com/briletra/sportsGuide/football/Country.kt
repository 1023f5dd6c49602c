package com.briletra.sportsGuide.football

/**
 * The country of a league; code and flag are null for international competitions.
 */
data class Country(val name: String, val code: String?, val flag: String?)
