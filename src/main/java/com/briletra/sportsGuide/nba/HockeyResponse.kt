/*
 * Wraps a get string and a results count around a list of HockeyResponseResponse entries.
 */
package com.briletra.sportsGuide.nba

data class HockeyResponse(
    val get: String,
    val results: Long,
    val response: List<HockeyResponseResponse>
)
