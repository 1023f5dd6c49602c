/*
 * Pair of foul values typed Any?, so either may be null or any type.
 */
package com.briletra.sportsGuide.football

data class Fouls(
    val drawn: Any?,
    val committed: Any?
)
