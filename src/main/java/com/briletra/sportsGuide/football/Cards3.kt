/*
 * Holds yellow, yellowred and red as non-null Long counts.
 */
package com.briletra.sportsGuide.football

data class Cards3(
	val yellow: Long,
	val yellowred: Long,
	val red: Long
)
