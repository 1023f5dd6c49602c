/*
 * Groups the two sides of a match, typed as Home and Away.
 */
package com.briletra.sportsGuide.volleyball

data class Teams (
    val home: Home,
    val away: Away
)
