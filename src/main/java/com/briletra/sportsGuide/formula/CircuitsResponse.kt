/*
 * Envelope that wraps a results count and a list of detailed circuit entries.
 */
package com.briletra.sportsGuide.formula

data class CircuitsResponse (
    val get: String,
    val parameters: List<Any?>,
    val errors: List<Any?>,
    val results: Long,
    val response: List<CircuitsResponseResponse>
)
