/*
 * Holds two nullable string tags that Gson reads from the uppercase JSON keys HANDLER_NAME and
 * DURATION.
 */
package com.briletra.repository.models.movieInfo

import com.google.gson.annotations.SerializedName

data class MTags(
    @SerializedName("HANDLER_NAME")
    val hANDLER_NAME: String?,
    @SerializedName("DURATION")
    val dURATION: String?
)
