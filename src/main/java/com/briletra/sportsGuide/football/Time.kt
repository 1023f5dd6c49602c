/*
 * Match time as an elapsed count plus an extra count that may be null.
 */
package com.briletra.sportsGuide.football

data class Time (
    val elapsed: Long,
    val extra: Long?
)
