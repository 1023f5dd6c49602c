/*
 * Groups one Home and one Away value; neither may be null.
 */
package com.briletra.sportsGuide.handball

data class Teams (
    val home: Home,
    val away: Away
)
