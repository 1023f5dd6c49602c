/*
 * Typed counterpart of Games: counts are Long, rating is a String, and number stays Any?.
 */
package com.briletra.sportsGuide.football

data class Games3(
    val appearences: Long,
    val lineups: Long,
    val minutes: Long,
    val number: Any?,
    val position: String,
    val rating: String,
    val captain: Boolean
)
