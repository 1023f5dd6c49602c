/*
 * Holds a league's id, name, type, logo string and season number; none may be null.
 */
package com.briletra.sportsGuide.hockey

data class League (
    val id: Long,
    val name: String,
    val type: String,
    val logo: String,
    val season: Long
)
