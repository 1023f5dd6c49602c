/*
 * Holds one named statistic with each team's name, logo and untyped value.
 */
package com.briletra.sportsGuide.football

data class MyStats(
    val name: String,
    val team1Name: String,
    val team2Name: String,
    val team1Logo: String,
    val team2Logo: String,
    val team1Value : Any?,
    val team2Value : Any?,
)
