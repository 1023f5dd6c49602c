/*
 * Typed counterpart of Fouls: committed is a required Long, while drawn may be null.
 */
package com.briletra.sportsGuide.football

data class Fouls3(
    val drawn: Long?,
    val committed: Long
)
