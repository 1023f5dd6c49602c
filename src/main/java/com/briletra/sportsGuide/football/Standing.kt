package com.briletra.sportsGuide.football

/**
 * One team's line in a league table: all matches, then its home and away records.
 */
data class Standing(
    val team: Team,
    val points: Long,
    val goalsDiff: Long,
    val all: All,
    val home: Home1,
    val away: Away1
)
