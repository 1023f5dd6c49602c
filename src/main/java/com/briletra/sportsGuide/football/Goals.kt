/*
 * Home and away goal counts as non-null Long values; both are required.
 */
package com.briletra.sportsGuide.football

data class Goals(
    val home: Long,
    val away: Long
)
