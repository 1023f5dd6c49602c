/*
 * Holds four independent boolean flags; equals, hashCode and copy come from the data class.
 */
package com.briletra.sportsGuide.football

data class Fixtures(
    val events: Boolean,
    val lineups: Boolean,
    val statistics_fixtures: Boolean,
    val statistics_players: Boolean
)
