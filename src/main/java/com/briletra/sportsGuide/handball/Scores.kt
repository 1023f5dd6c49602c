/*
 * Holds the home and away scores; the adapter shows a null one as "-".
 */
package com.briletra.sportsGuide.handball

data class Scores(
    val home: Long?,
    val away: Long?
)
