/*
 * Substitution counts; "in" is a Kotlin keyword, so @SerializedName maps it onto in_field.
 */
package com.briletra.sportsGuide.football

import com.google.gson.annotations.SerializedName

data class Substitutes (

  @SerializedName("in") val in_field : Any?,
  val out : Any?,
  val bench : Any?

)
