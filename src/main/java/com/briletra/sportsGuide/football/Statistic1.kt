package com.briletra.sportsGuide.football

/**
 * The typed variant of Statistic used by the top cards list.
 */
data class Statistic1(
    val team: Team3,
    val league: League3,
    val games: Games3,
    val substitutes: Substitutes3,
    val shots: Shots3,
    val goals: Goals3,
    val passes: Passes3,
    val tackles: Tackles3,
    val fouls: Fouls3,
    val cards: Cards3
)
