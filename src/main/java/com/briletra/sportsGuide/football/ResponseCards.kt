/*
 * Reply holding the get value, result count and ResponseCardsResponse entries, with no paging
 * field.
 */
package com.briletra.sportsGuide.football

data class ResponseCards(
    val get: String,
    val results: Long,
    val response: List<ResponseCardsResponse>
)
