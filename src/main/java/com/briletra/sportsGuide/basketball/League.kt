/*
 * Immutable value holder for a league's id, name, type and logo, with the season as a Long.
 */
package com.briletra.sportsGuide.basketball

data class League(
    val id: Long,
    val name: String,
    val type: String,
    val season: Long,
    val logo: String
)
