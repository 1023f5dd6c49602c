/*
 * Pairs a home value and an away value, either of which may be null.
 */
package com.briletra.sportsGuide.volleyball

data class Second (
    val home: Long?,
    val away: Long?
)
