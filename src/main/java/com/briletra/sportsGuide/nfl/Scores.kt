/*
 * Home and away points of a game; either may be null.
 */
package com.briletra.sportsGuide.nfl

data class Scores(
    val home: Long?,
    val away: Long?
)
