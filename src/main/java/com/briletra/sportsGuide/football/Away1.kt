/*
 * Holds played, win, draw and lose counts with a Goals5 value.
 */
package com.briletra.sportsGuide.football

data class Away1(
	val played: Long,
	val win: Long,
	val draw: Long,
	val lose: Long,
	val goals: Goals5
)
