/*
 * Holds a race's country and optional city, both matched by the search.
 */
package com.briletra.sportsGuide.formula

data class Location(
    val country: String,
    val city: String?
)
