/*
 * Holds played, win, draw and lose counts plus a goals value.
 */
package com.briletra.sportsGuide.football

data class All(
	val played: Long,
	val win: Long,
	val draw: Long,
	val lose: Long,
	val goals: Goals1
)
