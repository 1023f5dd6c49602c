/*
 * Wraps a list of HockeyResponseResponse items together with a get string and a results count.
 */
package com.briletra.sportsGuide.hockey

data class HockeyResponse (
    val get: String,
    val results: Long,
    val response: List<HockeyResponseResponse>
)
