/*
 * Top-level Gson model of the leagues reply; response holds the league entries.
 */
package com.briletra.sportsGuide.football

data class LeaguesResponse(
    val results: Long,
    val paging: Paging,
    val response: List<LeaguesResponseResponse>
)
