/*
 * Holds nullable text for three periods plus untyped overtime and penalties values.
 */
package com.briletra.sportsGuide.hockey

data class Periods(
    val first: String?,
    val second: String?,
    val third: String?,
    val overtime: Any?,
    val penalties: Any?
)
