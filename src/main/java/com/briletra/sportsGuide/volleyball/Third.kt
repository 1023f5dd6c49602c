/*
 * Has the same shape as Second, with nullable home and away values.
 */
package com.briletra.sportsGuide.volleyball

data class Third (
    val home: Long?,
    val away: Long?
)
