/*
 * Competition record that pairs an id and name with a nested Location.
 */
package com.briletra.sportsGuide.formula

data class Competition (
    val id: Long,
    val name: String,
    val location: Location
)
