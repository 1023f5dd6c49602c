/*
 * Describes a league by id, name, type, logo and numeric season.
 */
package com.briletra.sportsGuide.rugby

data class League(
    val id: Long,
    val name: String,
    val type: String,
    val logo: String,
    val season: Long
)
