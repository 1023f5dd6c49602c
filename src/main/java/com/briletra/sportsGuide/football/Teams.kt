/*
 * Pairs a Home value with an Away value for one fixture.
 */
package com.briletra.sportsGuide.football

data class Teams (
    val home: Home,
    val away: Away
)
