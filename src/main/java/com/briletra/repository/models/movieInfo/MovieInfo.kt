/*
 * Wraps the top-level JSON object, mapping its info and movie_data keys.
 */
package com.briletra.repository.models.movieInfo

import com.google.gson.annotations.SerializedName

data class MovieInfo(
    @field:SerializedName("info")
    val mInfo: MInfo,
    @field:SerializedName("movie_data")
    val movie_data: Movie_data
)
