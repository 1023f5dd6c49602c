/*
 * Maps a JSON object of stream disposition flags through Gson, binding each key named in
 * @SerializedName to a nullable Int.
 */
package com.briletra.repository.models.seriesInfo

import com.google.gson.annotations.SerializedName

/**
 * A key missing from the JSON leaves its field null, so callers must check before reading any
 * flag.
 */
data class SDisposition(
    @SerializedName("default")
    val default: Int?,
    @SerializedName("dub")
    val dub: Int?,
    @SerializedName("original")
    val original: Int?,
    @SerializedName("comment")
    val comment: Int?,
    @SerializedName("lyrics")
    val lyrics: Int?,
    @SerializedName("karaoke")
    val karaoke: Int?,
    @SerializedName("forced")
    val forced: Int?,
    @SerializedName("hearing_impaired")
    val hearing_impaired: Int?,
    @SerializedName("visual_impaired")
    val visual_impaired: Int?,
    @SerializedName("clean_effects")
    val clean_effects: Int?,
    @SerializedName("attached_pic")
    val attached_pic: Int?,
    @SerializedName("timed_thumbnails")
    val timed_thumbnails: Int?
)
