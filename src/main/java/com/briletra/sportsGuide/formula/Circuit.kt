/*
 * Compact circuit record: a numeric id, a name and an image string.
 */
package com.briletra.sportsGuide.formula

data class Circuit (
    val id: Long,
    val name: String,
    val image: String
)
