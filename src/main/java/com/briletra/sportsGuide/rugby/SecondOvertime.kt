/*
 * Pairs home and away values typed as Any?, so callers must cast them before use.
 */
package com.briletra.sportsGuide.rugby

data class SecondOvertime(
    val home: Any?,
    val away: Any?
)
