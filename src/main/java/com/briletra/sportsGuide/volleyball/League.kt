/*
 * Holds a league's id, name, type, logo and numeric season, none of which may be null.
 */
package com.briletra.sportsGuide.volleyball

data class League(
    val id: Long,
    val name: String,
    val type: String,
    val logo: String,
    val season: Long
)
