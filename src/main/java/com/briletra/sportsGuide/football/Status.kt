/*
 * Holds a match status as long and short text plus elapsed count.
 */
package com.briletra.sportsGuide.football

data class Status (

  val long : String,
  val short : String,
  val elapsed : Long

)
