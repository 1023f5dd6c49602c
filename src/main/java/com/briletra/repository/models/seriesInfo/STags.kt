/*
 * Holds a stream's language and handler name tags read by Gson from JSON.
 */
package com.briletra.repository.models.seriesInfo

import com.google.gson.annotations.SerializedName

data class STags(
    @SerializedName("language")
    val language: String?,
    @SerializedName("handler_name")
    val handler_name: String?
)
