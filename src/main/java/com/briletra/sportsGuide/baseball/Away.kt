/*
 * Immutable value holding a numeric id, a name and a logo string.
 */
package com.briletra.sportsGuide.baseball

data class Away (
    val id: Long,
    val name: String,
    val logo: String
)
