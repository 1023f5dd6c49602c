/*
 * Holds one audio stream's description read from JSON by Gson, binding each property to a key
 * through its SerializedName annotation and nesting the disposition flags and tags as MDisposition
 * and MTags objects.
 */
package com.briletra.repository.models.movieInfo

import com.google.gson.annotations.SerializedName

/**
 * Keys come from the annotations, not the property names, so codec_tag_String can be renamed
 * without changing which key it reads; sample_rate stays a String, and the nullable scalar
 * properties read as null when their key is absent.
 */
data class MAudio(
    @SerializedName("index")val index: Int?,
    @SerializedName("codec_name") val codec_name: String?,
    @SerializedName("codec_long_name") val codec_long_name: String?,
    @SerializedName("profile") val profile: String?,
    @SerializedName("codec_type") val codec_type: String?,
    @SerializedName("codec_time_base") val codec_time_base: String?,
    @SerializedName("codec_tag_string") val codec_tag_String: String?,
    @SerializedName("codec_tag") val codec_tag: String?,
    @SerializedName("sample_fmt") val sample_fmt: String?,
    @SerializedName("sample_rate") val sample_rate: String?,
    @SerializedName("channels") val channels: Int?,
    @SerializedName("channel_layout") val channel_layout: String?,
    @SerializedName("bits_per_sample") val bits_per_sample: Int?,
    @SerializedName("r_frame_rate") val r_frame_rate: String?,
    @SerializedName("avg_frame_rate") val avg_frame_rate: String?,
    @SerializedName("time_base") val time_base: String?,
    @SerializedName("start_pts") val start_pts: Int?,
    @SerializedName("start_time") val start_time: String?,
    @SerializedName("disposition") val mDisposition: MDisposition,
    @SerializedName("tags") val mTags: MTags
)
