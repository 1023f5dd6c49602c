/*
 * Describes a country by id and name, with optional code and flag.
 */
package com.briletra.sportsGuide.rugby

data class Country(
    val id: Long,
    val name: String,
    val code: String?,
    val flag: String?
)
