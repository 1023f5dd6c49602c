/*
 * Holds one video stream's technical description as parsed from JSON by Gson, with each property
 * bound to its JSON key through @SerializedName, so renaming a Kotlin property leaves the mapping
 * intact. Nearly every field is nullable, so keys missing from the JSON simply come back as null,
 * while disposition and tags link to the nested SDisposition and STags objects.
 */
package com.briletra.repository.models.seriesInfo

import com.google.gson.annotations.SerializedName

/**
 * Gson fills properties by reflection and skips Kotlin's null checks, so disposition and tags can
 * still be null at runtime when their keys are absent. Int fields such as start_pts and
 * duration_ts make parsing fail if the JSON value exceeds Int range.
 */
data class SVideo(
    @SerializedName("index") val index: Int?,
    @SerializedName("codec_name") val codec_name: String?,
    @SerializedName("codec_long_name") val codec_long_name: String?,
    @SerializedName("profile") val profile: String?,
    @SerializedName("codec_type") val codec_type: String?,
    @SerializedName("codec_time_base") val codec_time_base: String?,
    @SerializedName("codec_tag_string") val codec_tag_string: String?,
    @SerializedName("codec_tag") val codec_tag: String?,
    @SerializedName("width") val width: Int?,
    @SerializedName("height") val height: Int?,
    @SerializedName("coded_width") val coded_width: Int?,
    @SerializedName("coded_height") val coded_height: Int?,
    @SerializedName("has_b_frames") val has_b_frames: Int?,
    @SerializedName("sample_aspect_ratio") val sample_aspect_ratio: String?,
    @SerializedName("display_aspect_ratio") val display_aspect_ratio: String?,
    @SerializedName("pix_fmt") val pix_fmt: String?,
    @SerializedName("level") val level: Int?,
    @SerializedName("chroma_location") val chroma_location: String?,
    @SerializedName("refs") val refs: Int?,
    @SerializedName("is_avc") val is_avc: String?,
    @SerializedName("nal_length_size") val nal_length_size: String?,
    @SerializedName("r_frame_rate") val r_frame_rate: String?,
    @SerializedName("avg_frame_rate") val avg_frame_rate: String?,
    @SerializedName("time_base") val time_base: String?,
    @SerializedName("start_pts") val start_pts: Int?,
    @SerializedName("start_time") val start_time: String?,
    @SerializedName("duration_ts") val duration_ts: Int?,
    @SerializedName("duration") val duration: String?,
    @SerializedName("bit_rate") val bit_rate: String?,
    @SerializedName("bits_per_raw_sample") val bits_per_raw_sample: Int?,
    @SerializedName("nb_frames") val nb_frames: String?,
    @SerializedName("disposition") val disposition: SDisposition,
    @SerializedName("tags") val tags: STags
)
