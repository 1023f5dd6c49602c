package com.briletra.sportsGuide.football

/**
 * Extra-time score, null on both sides when the match had none.
 */
data class Extratime(
    val home: Any?,
    val away: Any?
)
