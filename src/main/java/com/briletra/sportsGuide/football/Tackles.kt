/*
 * Tackle totals, blocks and interceptions, each typed Any? so nulls are accepted.
 */
package com.briletra.sportsGuide.football

data class Tackles (

  val total : Any?,
  val blocks : Any?,
  val interceptions : Any?

)
