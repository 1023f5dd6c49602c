/*
 * Immutable league record of id, name, type, logo and numeric season, none of them nullable.
 */
package com.briletra.sportsGuide.nba

data class League(
    val id: Long,
    val name: String,
    val type: String,
    val logo: String,
    val season: Long
)
