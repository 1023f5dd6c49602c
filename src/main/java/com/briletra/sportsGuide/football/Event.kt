package com.briletra.sportsGuide.football

/**
 * One event of a fixture (goal, card, substitution); assist names are null when there is none.
 */
data class Event(
    val time: Time,
    val team: Team,
    val player: Player,
    val assist: Assist,
    val type: String,
    val detail: String
)
