/*
 * Wraps a standings reply: a get string, result count, paging data and entries.
 */
package com.briletra.sportsGuide.football

data class ResponseStandings(
    val get: String,
    val results: Long,
    val paging: Paging,
    val response: List<ResponseStandingsResponse>
)
