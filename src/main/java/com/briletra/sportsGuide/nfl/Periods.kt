/*
 * Per-period values of a game, as parsed from the JSON response.
 */
package com.briletra.sportsGuide.nfl

data class Periods(
    val first: String?,
    val second: String?,
    val third: String?,
    val overtime: Any?,
    val penalties: Any?
)
