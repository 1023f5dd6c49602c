/*
 * Country record in which id and name are required but code and flag may be null.
 */
package com.briletra.sportsGuide.nba

data class Country(
    val id: Long,
    val name: String,
    val code: String?,
    val flag: String?
)
