/*
 * Wraps the response list with a String get value and a Long results count.
 */
package com.briletra.sportsGuide.handball

data class HandballResponse(

    val get: String,
    val results : Long,
    val response: List<HandballResponseResponse>
)
