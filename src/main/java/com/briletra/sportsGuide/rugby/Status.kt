/*
 * Carries two non-null strings for one status, a long form and a short form.
 */
package com.briletra.sportsGuide.rugby

data class Status(
    val long: String,
    val short: String
)
