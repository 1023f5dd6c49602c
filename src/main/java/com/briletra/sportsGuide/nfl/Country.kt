/*
 * Describes a country by id and name; code and flag may be null.
 */
package com.briletra.sportsGuide.nfl

data class Country (
    val id   : Long,
    val name : String,
    val code : String?,
    val flag : String?
)
