/*
 * Describes a league by id, name, type, logo and season number.
 */
package com.briletra.sportsGuide.nfl

data class League (
    val id     : Long,
    val name   : String,
    val type   : String,
    val logo   : String,
    val season : Long
)
