/*
 * One entry with date, time and timezone strings plus a numeric timestamp, a nullable week, and
 * nested status, country, league, teams and scores.
 */
package com.briletra.sportsGuide.baseball

data class BaseballResponseResponse (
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
    val scores: Scores
)
