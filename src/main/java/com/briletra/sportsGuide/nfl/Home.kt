/*
 * Identifies the home team by its numeric id, name and logo.
 */
package com.briletra.sportsGuide.nfl

data class Home (
    val id   : Long,
    val name : String,
    val logo : String
)
