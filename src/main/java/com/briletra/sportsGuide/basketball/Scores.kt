/*
 * Holds the home and away score entries of one game, whose totals the adapter displays.
 */
package com.briletra.sportsGuide.basketball

data class Scores(
    val home: Home2,
    val away: Away2
)
