/*
 * Combines one entry's id, date, time, timestamp and timezone with its nested status, country,
 * league, teams, scores and periods, plus an events flag.
 */
package com.briletra.sportsGuide.hockey

data class HockeyResponseResponse (
    val id: Long,
    val date: String,
    val time: String,
    val timestamp: Long,
    val timezone: String,
    val status: Status,
    val country: Country,
    val league: League,
    val teams: Teams,
    val scores: Scores,
    val periods: Periods,
    val events: Boolean
)
