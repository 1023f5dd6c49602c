/*
 * Two-count Gson model; the reserved word "for" maps to for_field.
 */
package com.briletra.sportsGuide.football

import com.google.gson.annotations.SerializedName

data class Goals5(
    @SerializedName("for")
    val for_field: Long,
    val against: Long
)
