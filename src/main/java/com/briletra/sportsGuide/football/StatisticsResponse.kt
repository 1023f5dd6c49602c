/*
 * Wraps the list of per-team statistics entries under the response field.
 */
package com.briletra.sportsGuide.football

data class StatisticsResponse (

  val response : List<StatisticsResponseResponse>

)
