/*
 * Immutable value holder for a country's id, name, code and flag strings.
 */
package com.briletra.sportsGuide.basketball

data class Country(
    val id: Long,
    val name: String,
    val code: String,
    val flag: String
)
