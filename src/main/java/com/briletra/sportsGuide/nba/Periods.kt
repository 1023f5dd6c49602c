/*
 * Holds a game's per-period values, each nullable, with overtime and penalties left untyped.
 */
package com.briletra.sportsGuide.nba

data class Periods(
    val first: String?,
    val second: String?,
    val third: String?,
    val overtime: Any?,
    val penalties: Any?
)
