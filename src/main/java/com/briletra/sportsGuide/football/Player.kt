/*
 * Player id and name, both nullable, so either may be absent.
 */
package com.briletra.sportsGuide.football

data class Player(
    val id: Long?,
    val name: String?
)
