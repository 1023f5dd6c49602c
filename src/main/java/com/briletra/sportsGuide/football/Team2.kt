/*
 * Same id, name and logo shape as Team, kept as a separate type.
 */
package com.briletra.sportsGuide.football

data class Team2 (

  val id : Long,
  val name : String,
  val logo : String

)
