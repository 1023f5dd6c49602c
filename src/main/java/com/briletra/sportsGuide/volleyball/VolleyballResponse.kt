/*
 * Wraps a get string, a results count and the list of entries.
 */
package com.briletra.sportsGuide.volleyball

data class VolleyballResponse (
    val get: String,
    val results: Long,
    val response: List<VolleyballResponseResponse>
)
