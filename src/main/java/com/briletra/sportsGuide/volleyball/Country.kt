/*
 * Holds a country's id and name, while its code and flag may be null.
 */
package com.briletra.sportsGuide.volleyball

data class Country(
    val id: Long,
    val name: String,
    val code: String?,
    val flag: String?
)
