/*
 * Shot figures holder whose total and on fields are nullable Long values.
 */
package com.briletra.sportsGuide.football

data class Shots3(
    val total: Long?,
    val on: Long?
)
