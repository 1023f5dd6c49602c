/*
 * Carries the per-episode details found under an episode's info key, with Gson filling each
 * nullable property from its annotated JSON key.
 */
package com.briletra.repository.models.seriesInfo

import com.google.gson.annotations.SerializedName

/**
 * Numeric values such as duration_secs and rating are typed as String, so they need parsing before
 * any arithmetic.
 */
class EpisodeInfo(
    @SerializedName("releasedate")
    val releasedate: String?,
    @SerializedName("plot")
    val plot: String?,
    @SerializedName("duration_secs")
    val duration_secs: String?,
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("movie_image")
    val movie_image: String?,
    @SerializedName("bitrate")
    val bitrate: String?,
    @SerializedName("rating")
    val rating: String?,
    @SerializedName("season")
    val season: String?,
    @SerializedName("tmdb_id")
    val tmdb_id: String?
)
