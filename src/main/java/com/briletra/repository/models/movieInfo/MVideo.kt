/*
 * Holds the description of one video stream as Gson reads it from JSON. Each property is bound to
 * a snake_case key through @SerializedName on its backing field. Nearly every value is nullable,
 * so a key absent from the JSON leaves that property null. The disposition and tags keys hold
 * nested MDisposition and MTags objects.
 */
package com.briletra.repository.models.movieInfo

import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys to the annotated backing fields. Renaming a Kotlin property does not
 * change the key it reads, but editing a SerializedName string does. Fields such as r_frame_rate,
 * time_base and start_time are kept as String, not numbers, so callers must parse them before
 * doing arithmetic. is_avc is a String too, not a Boolean.
 */
data class MVideo(
    @field:SerializedName("index")
    val index: Int?,
    @field:SerializedName("codec_name")
    val codec_name: String?,
    @field:SerializedName("codec_long_name")
    val codec_long_name: String?,
    @field:SerializedName("profile")
    val profile: String?,
    @field:SerializedName("codec_type")
    val codec_type: String?,
    @field:SerializedName("codec_time_base")
    val codec_time_base: String?,
    @field:SerializedName("codec_tag_string")
    val codec_tag_string: String?,
    @field:SerializedName("codec_tag")
    val codec_tag: String?,
    @field:SerializedName("width")
    val width: Int?,
    @field:SerializedName("height")
    val height: Int?,
    @field:SerializedName("coded_width")
    val coded_width: Int?,
    @field:SerializedName("coded_height")
    val coded_height: Int?,
    @field:SerializedName("has_b_frames")
    val has_b_frames: Int?,
    @field:SerializedName("sample_aspect_ratio")
    val sample_aspect_ratio: String?,
    @field:SerializedName("display_aspect_ratio")
    val display_aspect_ratio: String?,
    @field:SerializedName("pix_fmt")
    val pix_fmt: String?,
    @field:SerializedName("level")
    val level: Int?,
    @field:SerializedName("color_range")
    val color_range: String?,
    @field:SerializedName("chroma_location")
    val chroma_location: String?,
    @field:SerializedName("field_order")
    val field_order: String?,
    @field:SerializedName("refs")
    val refs: Int?,
    @field:SerializedName("is_avc")
    val is_avc: String?,
    @field:SerializedName("nal_length_size")
    val nal_length_size: String?,
    @field:SerializedName("r_frame_rate")
    val r_frame_rate: String?,
    @field:SerializedName("avg_frame_rate")
    val avg_frame_rate: String?,
    @field:SerializedName("time_base")
    val time_base: String?,
    @field:SerializedName("start_pts")
    val start_pts: Int?,
    @field:SerializedName("start_time")
    val start_time: String?,
    @field:SerializedName("bits_per_raw_sample")
    val bits_per_raw_sample: String?,
    @field:SerializedName("disposition")
    val disposition: com.briletra.repository.models.movieInfo.MDisposition,
    @field:SerializedName("tags")
    val tags: com.briletra.repository.models.movieInfo.MTags
)
