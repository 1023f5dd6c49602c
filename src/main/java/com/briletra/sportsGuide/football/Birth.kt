/*
 * Date and place are nullable, while country is declared non-null.
 */
package com.briletra.sportsGuide.football

data class Birth(
	val date: String?,
	val place: String?,
	val country: String
)
