/*
 * Holds one movie's details as Gson reads them from JSON, with each property bound to its JSON key
 * through @SerializedName, so a property such as mVideo can be renamed without changing the key it
 * reads.
 */
package com.briletra.repository.models.movieInfo

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so an absent key leaves null; the four Any? properties accept any
 * JSON shape, which Gson turns into maps, lists, strings, numbers or booleans.
 */
data class MInfo(
    @SerializedName("movie_image")
    val movie_image: String?       ,
    @SerializedName("tmdb_id")
    val tmdb_id: String?           ,
    @SerializedName("backdrop")
    val backdrop: String?          ,
    @SerializedName("youtube_trailer")
    val youtube_trailer: String?   ,
    @SerializedName("genre")
    val genre: Any?                ,
    @SerializedName("plot")
    val plot: String?              ,
    @SerializedName("cast")
    val cast: String?              ,
    @SerializedName("rating")
    val rating: String?            ,
    @SerializedName("director")
    val director: String?          ,
    @SerializedName("releasedate")
    val releasedate: String?       ,
    @SerializedName("backdrop_path")
    val backdrop_path: Any?        ,
    @SerializedName("duration_secs")
    val duration_secs: Int?        ,
    @SerializedName("duration")
    val duration: String?          ,
    @SerializedName("video")
    val mVideo: Any?                 ,
    @SerializedName("audio")
    val mAudio: Any?                 ,
    @SerializedName("bitrate")
    val bitrate: Int?
)
