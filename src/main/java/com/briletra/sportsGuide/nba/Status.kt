/*
 * Holds a game status as a long text and a short text.
 */
package com.briletra.sportsGuide.nba

data class Status (
    val long  : String,
    val short : String
)
