/*
 * Wraps rugby match records alongside a get string and a results count.
 */
package com.briletra.sportsGuide.rugby

data class RugbyResponse(
    val `get`: String,
    val results: Long,
    val response: List<RugbyResponseResponse>
)
