/*
 * Holds one home and one away value, each of any type and possibly null.
 */
package com.briletra.sportsGuide.rugby

data class Second(
    val home: Any?,
    val away: Any?
)
