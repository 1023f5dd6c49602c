/*
 * Pairs nullable home and away Long values, the same shape as First.
 */
package com.briletra.sportsGuide.volleyball

data class Fourth(
    val home: Long?,
    val away: Long?
)
