/*
 * Pairs a statistic's type label with a value of any kind, possibly null.
 */
package com.briletra.sportsGuide.football

data class StatisticStatistics (

  val type : String,
  val value : Any?

)
