/*
 * Gson target for the seasons reply, where response holds season years.
 */
package com.briletra.sportsGuide.football

data class SeasonsResponse(
    val `get`: String,
    val results: Long,
    val response: List<Long>
)
