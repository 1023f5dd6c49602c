/*
 * Same nullable trio as Away2; each count may be null independently.
 */
package com.briletra.sportsGuide.baseball

data class Home2 (
    val hits: Long?,
    val errors: Long?,
    val total: Long?
)
