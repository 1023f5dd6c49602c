/*
 * A game's status text in long and short form.
 */
package com.briletra.sportsGuide.nfl

data class Status(
    val long: String,
    val short: String
)
