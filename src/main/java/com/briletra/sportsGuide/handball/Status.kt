/*
 * Pairs a long and a short text form of one status; both are required.
 */
package com.briletra.sportsGuide.handball

data class Status (
    val long: String,
    val short: String
)
