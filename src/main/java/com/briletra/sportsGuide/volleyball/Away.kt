/*
 * Describes a side by a numeric id, a name and a logo string, all non-null.
 */
package com.briletra.sportsGuide.volleyball

data class Away(
    val id: Long,
    val name: String,
    val logo: String
)
