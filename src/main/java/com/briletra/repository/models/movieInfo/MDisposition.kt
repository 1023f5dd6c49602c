/*
 * Holds the per-stream disposition flags that MAudio reads from the JSON disposition object, each
 * bound to its key by SerializedName.
 */
package com.briletra.repository.models.movieInfo

import com.google.gson.annotations.SerializedName

/**
 * Each flag is parsed as a nullable JSON integer, so a missing key yields null rather than zero.
 */
data class MDisposition(
    @SerializedName("default") val default: Int?,
    @SerializedName("dub") val dub: Int?,
    @SerializedName("original") val original: Int?,
    @SerializedName("comment") val comment: Int?,
    @SerializedName("lyrics") val lyrics: Int?,
    @SerializedName("karaoke") val karaoke: Int?,
    @SerializedName("forced") val forced: Int?,
    @SerializedName("hearing_impaired") val hearing_impaired: Int?,
    @SerializedName("visual_impaired") val visual_impaired: Int?,
    @SerializedName("clean_effects") val clean_effects: Int?,
    @SerializedName("attached_pic") val attached_pic: Int?,
    @SerializedName("timed_thumbnails") val timed_thumbnails: Int?
)
