/*
 * Pairs a home and an away value, both required and non-null.
 */
package com.briletra.sportsGuide.hockey

data class Teams(
    val home: Home,
    val away: Away
)
