/*
 * Wraps the entry list with request details; results is stored apart, not derived from the list
 * size.
 */
package com.briletra.sportsGuide.baseball

data class BaseballResponse (
    val get: String,
    val parameters: Parameters,
    val errors: List<Any?>,
    val results: Long,
    val response: List<BaseballResponseResponse>
)
