/*
 * Pass total, key passes and accuracy, each untyped and nullable.
 */
package com.briletra.sportsGuide.football

data class Passes(
    val total: Any?,
    val key: Any?,
    val accuracy: Any?
)
