/*
 * Home and away penalty values, both untyped and allowed to be null.
 */
package com.briletra.sportsGuide.football

data class Penalty(
    val home: Any?,
    val away: Any?
)
