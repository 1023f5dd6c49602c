/*
 * Holds a home team's numeric id, display name and logo string.
 */
package com.briletra.sportsGuide.rugby

data class Home(
    val id: Long,
    val name: String,
    val logo: String
)
