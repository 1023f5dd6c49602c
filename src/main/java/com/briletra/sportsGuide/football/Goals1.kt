/*
 * Gson model holding two counts; JSON key "for" maps to for_field, since for is a Kotlin keyword.
 */
package com.briletra.sportsGuide.football

import com.google.gson.annotations.SerializedName

data class Goals1(
    @SerializedName("for")
    val for_field: Long,
    val against: Long
)
