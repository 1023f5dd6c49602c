/*
 * Immutable record of an id, name and logo string, compared field by field.
 */
package com.briletra.sportsGuide.nba

data class Away(
    val id: Long,
    val name: String,
    val logo: String
)
