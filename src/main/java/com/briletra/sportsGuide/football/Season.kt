/*
 * Describes a season by year, start and end strings, a current flag and coverage.
 */
package com.briletra.sportsGuide.football

data class Season(
    val year: Long,
    val start: String,
    val end: String,
    val current: Boolean,
    val coverage: Coverage
)
