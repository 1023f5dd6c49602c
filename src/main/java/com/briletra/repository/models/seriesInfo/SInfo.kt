/*
 * Carries series metadata parsed by Gson from JSON; every value is nullable, and numeric-looking
 * ones like rating and category_id stay strings for callers to convert.
 */
package com.briletra.repository.models.seriesInfo

import com.google.gson.annotations.SerializedName

/**
 * Because backdrop_path is typed Any?, Gson fills it with whatever JSON shape arrives, such as a
 * String, an ArrayList or a map.
 */
data class SInfo(
    @SerializedName("name")
    val name: String?,
    @SerializedName("cover")
    val cover: String?,
    @SerializedName("plot")
    val plot: String?,
    @SerializedName("cast")
    val cast: String?,
    @SerializedName("director")
    val director: String?,
    @SerializedName("genre")
    val genre: String?,
    @SerializedName("releaseDate")
    val releaseDate: String?,
    @SerializedName("last_modified")
    val last_modified: String?,
    @SerializedName("rating")
    val rating: String?,
    @SerializedName("rating_5based")
    val rating_5based: String?,
    @SerializedName("backdrop_path")
    val backdrop_path: Any? = null,
    @SerializedName("youtube_trailer")
    val youtube_trailer: String?,
    @SerializedName("episode_run_time")
    val episode_run_time: String?,
    @SerializedName("category_id")
    val category_id: String?
)
