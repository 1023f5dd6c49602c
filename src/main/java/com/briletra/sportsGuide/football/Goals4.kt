/*
 * Every field is typed Any?, so each accepts whatever JSON value arrives.
 */
package com.briletra.sportsGuide.football

data class Goals4(
    val total: Any?,
    val conceded: Any?,
    val assists: Any?,
    val saves: Any?
)
