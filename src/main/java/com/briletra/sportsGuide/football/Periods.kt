/*
 * Two period values; first is required, while second may be null.
 */
package com.briletra.sportsGuide.football

data class Periods(
    val first: Long,
    val second: Long?
)
