/*
 * Pairs home and away values of any type, either of which may be null.
 */
package com.briletra.sportsGuide.volleyball

data class Fifth(
    val home: Any?,
    val away: Any?
)
