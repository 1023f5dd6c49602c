/*
 * Venue record whose id may be null, while name and city cannot be.
 */
package com.briletra.sportsGuide.football

data class Venue (
    val id: Long?,
    val name: String,
    val city: String
)
