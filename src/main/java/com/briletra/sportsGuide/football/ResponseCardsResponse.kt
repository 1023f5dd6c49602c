/*
 * Holds one player, typed Player2, paired with a list of Statistic1 entries.
 */
package com.briletra.sportsGuide.football

data class ResponseCardsResponse(
    val player: Player2,
    val statistics: List<Statistic1>
)
