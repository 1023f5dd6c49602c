/*
 * Pairs a results count with a list of entries; the count is not checked against the list size.
 */
package com.briletra.sportsGuide.basketball

data class BasketballResponse(
    val results: Long,
    val response: List<BasketballResponseResponse>
)
