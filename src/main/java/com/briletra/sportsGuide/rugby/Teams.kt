/*
 * Groups one Home and one Away value, both required and never null.
 */
package com.briletra.sportsGuide.rugby

data class Teams(
    val home: Home,
    val away: Away
)
