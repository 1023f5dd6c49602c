/*
 * Identifies a team by numeric id, display name and logo text.
 */
package com.briletra.sportsGuide.football

data class Team (

  val id : Long,
  val name : String,
  val logo : String

)
