/*
 * Holds a long and a short text form of one status; neither may be null.
 */
package com.briletra.sportsGuide.volleyball

data class Status (
    val long: String,
    val short: String
)
