/*
 * Gson model of the fixtures reply. Its response field holds the listed matches.
 */
package com.briletra.sportsGuide.football

data class MatchesResponse(
    val `get`: String,
    val results: Long,
    val paging: Paging,
    val response: List<Response>
)
