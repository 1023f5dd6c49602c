/*
 * Holds an id, name and logo, plus a winner flag that may be null.
 */
package com.briletra.sportsGuide.football

data class Away(
	val id: Long,
	val name: String,
	val logo: String,
	val winner: Boolean?
)
