/*
 * Holds an id, a name and a logo string; all three are required.
 */
package com.briletra.sportsGuide.hockey

data class Away (
    val id: Long,
    val name: String,
    val logo: String
)
