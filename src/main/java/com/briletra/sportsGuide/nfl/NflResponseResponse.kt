/*
 * Describes one game entry, joining its date, time and timezone fields with nested status,
 * country, league, teams, scores and periods objects.
 */
package com.briletra.sportsGuide.nfl

data class NflResponseResponse(
    val id        : Long,
    val date      : String,
    val time      : String,
    val timestamp : Long,
    val timezone  : String,
    val status    : Status,
    val country   : Country,
    val league    : League,
    val teams     : Teams,
    val scores    : Scores,
    val periods   : Periods,
    val events    : Boolean
)
