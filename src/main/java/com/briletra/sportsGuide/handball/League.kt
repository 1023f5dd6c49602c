/*
 * Holds one league's id, name, type, logo URL and season.
 */
package com.briletra.sportsGuide.handball

data class League(
    val id: Long,
    val name: String,
    val type: String,
    val logo: String,
    val season: Long
)
