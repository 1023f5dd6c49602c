/*
 * Pairs a match's home and away sides into one immutable value.
 */
package com.briletra.sportsGuide.nfl

data class Teams(
    val home: Home,
    val away: Away
)
