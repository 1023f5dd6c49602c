/*
 * Gson model of one season from a series response. Every field is nullable, so a JSON key that is
 * absent or null leaves that property null instead of failing. Each @SerializedName key matches
 * its property name.
 */
package com.briletra.repository.models.seriesInfo

import com.google.gson.annotations.SerializedName

data class Seasons(
    @SerializedName("air_date")
    val air_date: String?,
    @SerializedName("episode_count")
    val episode_count: Int?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("overview")
    val overview: String?,
    @SerializedName("season_number")
    val season_number: Int?,
    @SerializedName("cover")
    val cover: String?,
    @SerializedName("cover_big")
    val cover_big: String?
)
