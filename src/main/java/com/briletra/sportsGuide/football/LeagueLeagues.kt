/*
 * Immutable value holder for a league's id, name, type and logo.
 */
package com.briletra.sportsGuide.football

data class LeagueLeagues(
    val id   : Long,
    val name : String,
    val type : String,
    val logo : String
)
