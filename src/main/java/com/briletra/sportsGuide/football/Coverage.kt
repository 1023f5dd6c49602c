package com.briletra.sportsGuide.football

/**
 * What the service offers for one league season.
 */
data class Coverage(
    val fixtures: Fixtures,
    val standings: Boolean,
    val players: Boolean,
    val top_scorers: Boolean,
    val top_assists: Boolean,
    val top_cards: Boolean
)
