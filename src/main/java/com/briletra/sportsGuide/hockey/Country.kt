/*
 * Holds a required id and name; code and flag may be null.
 */
package com.briletra.sportsGuide.hockey

data class Country (
    val id: Long,
    val name: String,
    val code: String?,
    val flag: String?
)
