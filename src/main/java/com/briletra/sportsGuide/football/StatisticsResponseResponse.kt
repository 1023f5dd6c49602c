/*
 * Links one team's identity with that team's list of typed statistic entries.
 */
package com.briletra.sportsGuide.football

data class StatisticsResponseResponse (

  val team : TeamStatistics,
  val statistics : List<StatisticStatistics>

)
