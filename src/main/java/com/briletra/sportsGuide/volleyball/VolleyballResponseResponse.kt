/*
 * Describes one entry of VolleyballResponse's list: timing fields plus nested status, country,
 * league, teams, scores and periods.
 */
package com.briletra.sportsGuide.volleyball

/**
 * Only week is nullable, so every other field must be given.
 */
data class VolleyballResponseResponse (
    val id: Long,
    val date: String,
    val time: String,
    val timestamp: Long,
    val timezone: String,
    val week: String?,
    val status: Status,
    val country: Country,
    val league: League,
    val teams: Teams,
    val scores: Scores,
    val periods: Periods
)
