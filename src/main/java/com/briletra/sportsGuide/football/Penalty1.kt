/*
 * Five untyped, nullable penalty figures, from won through to saved.
 */
package com.briletra.sportsGuide.football

data class Penalty1(
    val won: Any?,
    val commited: Any?,
    val scored: Any?,
    val missed: Any?,
    val saved: Any?
)
