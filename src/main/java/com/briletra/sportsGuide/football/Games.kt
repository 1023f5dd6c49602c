/*
 * Per-player game details; only position and captain are typed and non-null, the rest are Any?.
 */
package com.briletra.sportsGuide.football

data class Games(
    val appearences: Any?,
    val lineups: Any?,
    val minutes: Any?,
    val number: Any?,
    val position: String,
    val rating: Any?,
    val captain: Boolean
)
