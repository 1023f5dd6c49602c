/*
 * Holds the home and away score parts of one game.
 */
package com.briletra.sportsGuide.baseball

data class Scores(val home: Home2, val away: Away2)
