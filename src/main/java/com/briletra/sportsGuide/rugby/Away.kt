/*
 * Holds an away team's numeric id, display name and logo string.
 */
package com.briletra.sportsGuide.rugby

data class Away(
    val id: Long,
    val name: String,
    val logo: String
)
