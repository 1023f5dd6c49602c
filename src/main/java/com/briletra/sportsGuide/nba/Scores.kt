/*
 * Holds home and away points; either may be null, which the adapter shows as a dash.
 */
package com.briletra.sportsGuide.nba

data class Scores(
    val home: Long?,
    val away: Long?
)
