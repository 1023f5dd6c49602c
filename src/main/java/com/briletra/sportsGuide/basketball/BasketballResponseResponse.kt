/*
 * One entry with id, date, time, timestamp and timezone, plus nested Status, League, Country,
 * Teams and Scores objects; stage and week may be null.
 */
package com.briletra.sportsGuide.basketball

data class BasketballResponseResponse(
    val id: Long,
    val date: String,
    val time: String,
    val timestamp: Long,
    val timezone: String,
    val stage: Any?,
    val week: String?,
    val status: Status,
    val league: League,
    val country: Country,
    val teams: Teams,
    val scores: Scores
)
