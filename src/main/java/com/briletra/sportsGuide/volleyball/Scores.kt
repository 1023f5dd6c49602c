/*
 * Holds a game's home and away scores; either may be null.
 */
package com.briletra.sportsGuide.volleyball

data class Scores(
    val home: Long?,
    val away: Long?
)
