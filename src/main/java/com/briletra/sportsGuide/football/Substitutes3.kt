/*
 * Same "in" to in_field mapping as Substitutes, but every count is non-null Long.
 */
package com.briletra.sportsGuide.football

import com.google.gson.annotations.SerializedName

data class Substitutes3 (

  @SerializedName("in") val in_field : Long,
  val out : Long,
  val bench : Long

)
