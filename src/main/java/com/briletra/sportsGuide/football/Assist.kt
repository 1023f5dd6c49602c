/*
 * Holds an id and a name, both nullable.
 */
package com.briletra.sportsGuide.football

data class Assist(
	val id: Long?,
	val name: String?
)
