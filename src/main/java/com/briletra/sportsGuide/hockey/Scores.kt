/*
 * Holds the nullable home and away scores, each as a Long.
 */
package com.briletra.sportsGuide.hockey

data class Scores(
    val home: Long?,
    val away: Long?
)
