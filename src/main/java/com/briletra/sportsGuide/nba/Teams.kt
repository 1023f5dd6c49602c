/*
 * Pairs the home side and the away side of one game.
 */
package com.briletra.sportsGuide.nba

data class Teams (
    val home : Home,
    val away : Away
)
