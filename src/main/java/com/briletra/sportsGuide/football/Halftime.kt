/*
 * Pairs two numeric values, one labelled home and one labelled away.
 */
package com.briletra.sportsGuide.football

data class Halftime(
    val home: Long,
    val away: Long
)
