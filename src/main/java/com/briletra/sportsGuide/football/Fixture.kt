/*
 * Immutable match record bundling identity, referee, date and timestamp, periods, venue and
 * status.
 */
package com.briletra.sportsGuide.football

data class Fixture(
    val id: Long,
    val referee: Any?,
    val timezone: String,
    val date: String,
    val timestamp: Long,
    val periods: Periods,
    val venue: Venue,
    val status: Status
)
