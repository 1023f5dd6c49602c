/*
 * Gson model of two counts, reading JSON key "for" into for_field.
 */
package com.briletra.sportsGuide.football

import com.google.gson.annotations.SerializedName

data class Goals2(
    @SerializedName("for")
    val for_field: Long,
    val against: Long
)
