/*
 * Holds one rugby match; the adapter reads its league, teams, scores and timestamp, and week alone
 * may be null.
 */
package com.briletra.sportsGuide.rugby

data class RugbyResponseResponse(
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
