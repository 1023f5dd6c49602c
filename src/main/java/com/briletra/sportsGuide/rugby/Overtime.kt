/*
 * Holds home and away overtime values, left untyped and nullable.
 */
package com.briletra.sportsGuide.rugby

data class Overtime(
    val home: Any?,
    val away: Any?
)
