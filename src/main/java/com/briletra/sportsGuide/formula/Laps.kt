/*
 * Holds a race's current and total lap values parsed from JSON.
 */
package com.briletra.sportsGuide.formula

data class Laps(
    val current: Any?,
    val total: Long?
)
