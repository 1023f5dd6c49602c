/*
 * Flat record of league identity, logo and flag text, season number and round text.
 */
package com.briletra.sportsGuide.football

data class League(
    val id: Long,
    val name: String,
    val country: String,
    val logo: String,
    val flag: String,
    val season: Long,
    val round: String
)
