/*
 * Holds the home and away team entries of one game.
 */
package com.briletra.sportsGuide.baseball

data class Teams(val home: Home, val away: Away)
