/*
 * Immutable value holder for an id, a name and a logo string, compared field by field.
 */
package com.briletra.sportsGuide.basketball

data class Home(
    val id: Long,
    val name: String,
    val logo: String
)
