/*
 * Holds the metadata of one audio stream, read from JSON by Gson, which matches each key to the
 * field named in its SerializedName annotation. Flag and tag data come nested as SDisposition and
 * STags objects. Every scalar field is nullable, so a key missing from the JSON leaves that field
 * null.
 */
package com.briletra.repository.models.seriesInfo

import com.google.gson.annotations.SerializedName

/**
 * Equality, hashing and copy cover every constructor property, the nested objects included. Sample
 * rate, bit rate, duration and frame counts are typed as String, so code that does arithmetic with
 * them must parse them first and handle null.
 */
data class SAudio(
    @SerializedName("index")
    val index: Int?,
    @SerializedName("codec_name")
    val codec_name: String?,
    @SerializedName("codec_long_name")
    val codec_long_name: String?,
    @SerializedName("codec_type")
    val codec_type: String?,
    @SerializedName("codec_time_base")
    val codec_time_base: String?,
    @SerializedName("codec_tag_string")
    val codec_tag_string: String?,
    @SerializedName("codec_tag")
    val codec_tag: String?,
    @SerializedName("sample_fmt")
    val sample_fmt: String?,
    @SerializedName("sample_rate")
    val sample_rate: String?,
    @SerializedName("channels")
    val channels: Int?,
    @SerializedName("bits_per_sample")
    val bits_per_sample: Int?,
    @SerializedName("dmix_mode")
    val dmix_mode: String?,
    @SerializedName("ltrt_cmixlev")
    val ltrt_cmixlev: String?,
    @SerializedName("ltrt_surmixlev")
    val ltrt_surmixlev: String?,
    @SerializedName("loro_cmixlev")
    val loro_cmixlev: String?,
    @SerializedName("loro_surmixlev")
    val loro_surmixlev: String?,
    @SerializedName("r_frame_rate")
    val r_frame_rate: String?,
    @SerializedName("avg_frame_rate")
    val avg_frame_rate: String?,
    @SerializedName("time_base")
    val time_base: String?,
    @SerializedName("start_pts")
    val start_pts: Int?,
    @SerializedName("start_time")
    val start_time: String?,
    @SerializedName("duration_ts")
    val duration_ts: Int?,
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("bit_rate")
    val bit_rate: String?,
    @SerializedName("nb_frames")
    val nb_frames: String?,
    @SerializedName("disposition")
    val disposition: SDisposition,
    @SerializedName("tags")
    val tags: STags
)
