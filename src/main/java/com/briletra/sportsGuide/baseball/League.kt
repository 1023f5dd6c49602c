/*
 * Value holding an id, name, type and logo strings, and a Long season.
 */
package com.briletra.sportsGuide.baseball

data class League (
    val id: Long,
    val name: String,
    val type: String,
    val logo: String,
    val season: Long
)
