/*
 * Tackle figures where total must be present; blocks and interceptions may be null.
 */
package com.briletra.sportsGuide.football

data class Tackles3 (

  val total : Long,
  val blocks : Long?,
  val interceptions : Long?

)
