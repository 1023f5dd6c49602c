/*
 * Holds yellow, yellowred and red as nullable values of any type.
 */
package com.briletra.sportsGuide.football

data class Cards(
	val yellow: Any?,
	val yellowred: Any?,
    val red: Any?
)
