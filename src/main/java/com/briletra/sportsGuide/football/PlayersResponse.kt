/*
 * Top-level players reply: the get value, result count, paging data and the list of player
 * entries.
 */
package com.briletra.sportsGuide.football

data class PlayersResponse(
    val get: String,
    val results: Long,
    val paging: Paging,
    val response: List<PlayersResponseResponse>
)
