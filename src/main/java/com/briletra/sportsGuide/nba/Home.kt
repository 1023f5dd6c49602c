/*
 * Has the same id, name and logo fields as Away, with data class equality over all three.
 */
package com.briletra.sportsGuide.nba

data class Home(
    val id: Long,
    val name: String,
    val logo: String
)
