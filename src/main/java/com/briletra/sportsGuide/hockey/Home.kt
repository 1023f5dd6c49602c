/*
 * Holds an id, a name and a logo, the same fields as hockey Away.
 */
package com.briletra.sportsGuide.hockey

data class Home (
    val id: Long,
    val name: String,
    val logo: String
)
