/*
 * Pairs untyped, nullable home and away values, so either may hold any object.
 */
package com.briletra.sportsGuide.rugby

data class First(
    val home: Any?,
    val away: Any?
)
