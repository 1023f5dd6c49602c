/*
 * Holds a home and an away value as one immutable data class.
 */
package com.briletra.sportsGuide.basketball

data class Teams(
	val home: Home,
	val away: Away
)
