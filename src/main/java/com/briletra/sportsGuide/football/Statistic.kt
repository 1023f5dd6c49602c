package com.briletra.sportsGuide.football

/**
 * A player's season statistics for one team and league; the counts are untyped and may be null.
 */
data class Statistic(
    val team: Team2,
    val league: League2,
    val games: Games,
    val substitutes: Substitutes,
    val shots: Shots,
    val goals: Goals4,
    val passes: Passes,
    val tackles: Tackles,
    val fouls: Fouls,
    val cards: Cards,
    val penalty: Penalty1
)
