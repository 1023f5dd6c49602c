package com.briletra.sportsGuide.baseball

/**
 * The query the games list answers, echoed back by the service.
 */
data class Parameters(val date: String?)
