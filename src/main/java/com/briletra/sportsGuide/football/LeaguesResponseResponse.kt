/*
 * Gson model of one league entry: league details, country, and seasons.
 */
package com.briletra.sportsGuide.football

data class LeaguesResponseResponse(
    val league: LeagueLeagues,
    val country: Country,
    val seasons: List<Season>
)
