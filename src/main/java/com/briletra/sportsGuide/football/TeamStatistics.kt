/*
 * Team identity (id, name, logo) used inside a StatisticsResponseResponse entry.
 */
package com.briletra.sportsGuide.football

data class TeamStatistics (

  val id : Long,
  val name : String,
  val logo : String

)
