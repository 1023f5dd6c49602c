/*
 * Value holding a numeric id and three strings: name, code and flag.
 */
package com.briletra.sportsGuide.baseball

data class Country (
    val id: Long,
    val name: String,
    val code: String,
    val flag: String
)
