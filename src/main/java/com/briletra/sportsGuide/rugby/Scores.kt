/*
 * Holds nullable home and away match scores, each a Long.
 */
package com.briletra.sportsGuide.rugby

data class Scores(
    val home: Long?,
    val away: Long?
)
