/*
 * Same fields as Away (id, name, logo), but a distinct type, so instances never compare equal
 * across the two.
 */
package com.briletra.sportsGuide.baseball

data class Home (
    val id: Long,
    val name: String,
    val logo: String
)
