/*
 * One players-response entry, pairing a Player1 profile with that player's list of Statistic
 * records.
 */
package com.briletra.sportsGuide.football

data class PlayersResponseResponse(
    val player: Player1,
    val statistics: List<Statistic>
)
