/*
 * Pairs nullable Long values for home and away, unlike the untyped fields in Fifth.
 */
package com.briletra.sportsGuide.volleyball

data class First(
    val home: Long?,
    val away: Long?
)
