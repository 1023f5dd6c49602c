/*
 * Immutable value holder for a league's id, name, country, logo, flag and season.
 */
package com.briletra.sportsGuide.football

data class League3(
    val id      : Long,
    val name    : String,
    val country : String,
    val logo    : String,
    val flag    : String ,
    val season  : Long
)
