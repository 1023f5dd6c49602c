/*
 * Describes a game's status as long and short text plus an optional timer.
 */
package com.briletra.sportsGuide.basketball

data class Status(
    val long: String,
    val short: String,
    val timer: String?
)
