/*
 * Wraps a list of game entries with a get string and results count.
 */
package com.briletra.sportsGuide.nfl

data class NflResponse (
    val get      : String,
    val results  : Long,
    val response : List<NflResponseResponse>
)
