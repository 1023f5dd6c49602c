/*
 * Pass figures with non-null total and accuracy; only key may be null.
 */
package com.briletra.sportsGuide.football

data class Passes3(
    val total: Long,
    val key: Long?,
    val accuracy: Long
)
