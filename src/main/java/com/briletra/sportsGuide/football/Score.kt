/*
 * Splits one match score into halftime, fulltime, extratime and penalty parts.
 */
package com.briletra.sportsGuide.football

data class Score(
    val halftime: Halftime,
    val fulltime: Fulltime,
    val extratime: Extratime,
    val penalty: Penalty
)
