package com.briletra.sportsGuide.formula

/**
 * Gson parses the races reply into this; MatchesActivity keeps only response.
 */
data class RacesResponse(
    val get: String,
    val results: Long,
    val response: List<RacesResponseResponse>
)
