/*
 * Shot figures holder whose total and on fields accept any value.
 */
package com.briletra.sportsGuide.football

data class Shots(
    val total: Any?,
    val on: Any?
)
