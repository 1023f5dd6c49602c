/*
 * Wraps a top scorers reply like standings but without paging: get, count, entries.
 */
package com.briletra.sportsGuide.football

data class ResponseTopScorers(
    val get: String,
    val results: Long,
    val response: List<ResponseTopScorersResponse>
)
