/*
 * Each standings entry carries only one value, a League1 league.
 */
package com.briletra.sportsGuide.football

data class ResponseStandingsResponse(
    val league: League1
)
