/*
 * Record of id, name and logo text plus an optional winner flag.
 */
package com.briletra.sportsGuide.football

data class Home(
    val id: Long,
    val name: String,
    val logo: String,
    val winner: Boolean?
)
