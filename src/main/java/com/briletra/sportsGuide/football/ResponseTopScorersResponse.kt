/*
 * Pairs one Player1 with a Statistic list, unlike the cards entry's Player2 and Statistic1.
 */
package com.briletra.sportsGuide.football

data class ResponseTopScorersResponse(
    val player: Player1,
    val statistics: List<Statistic>
)
