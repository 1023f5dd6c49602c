/*
 * One country entry; code and flag are nullable, so they may be absent.
 */
package com.briletra.sportsGuide.football

data class CountriesResponseResponse(val name: String, val code: String?, val flag: String?)
