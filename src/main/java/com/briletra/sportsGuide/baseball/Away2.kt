/*
 * Holds three nullable Long counts, so callers must handle null for each.
 */
package com.briletra.sportsGuide.baseball

data class Away2 (
    val hits: Long?,
    val errors: Long?,
    val total: Long?
)
