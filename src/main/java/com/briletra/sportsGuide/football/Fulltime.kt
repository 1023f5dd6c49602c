/*
 * Home and away values, both typed Any?, so either may be missing.
 */
package com.briletra.sportsGuide.football

data class Fulltime(
    val home: Any?,
    val away: Any?
)
