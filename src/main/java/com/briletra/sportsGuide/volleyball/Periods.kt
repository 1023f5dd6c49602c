/*
 * Holds one entry for each of a game's five periods.
 */
package com.briletra.sportsGuide.volleyball

data class Periods(
    val first: First,
    val second: Second,
    val third: Third,
    val fourth: Fourth,
    val fifth: Fifth
)
