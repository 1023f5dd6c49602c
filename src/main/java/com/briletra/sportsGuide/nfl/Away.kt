/*
 * Identifies the away team by its numeric id, name and logo.
 */
package com.briletra.sportsGuide.nfl

data class Away (
    val id   : Long,
    val name : String,
    val logo : String
)
