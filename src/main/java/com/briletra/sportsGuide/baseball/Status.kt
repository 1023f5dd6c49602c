/*
 * Holds the long and short forms of a game's status.
 */
package com.briletra.sportsGuide.baseball

data class Status(val long: String, val short: String)
