/*
 * Describes a side by id, name and logo, matching Away field for field.
 */
package com.briletra.sportsGuide.volleyball

data class Home(
    val id: Long,
    val name: String,
    val logo: String
)
