/*
 * Holds the server_info block that Gson parses; every field but process is a nullable String, so
 * ports and times stay as text.
 */
package com.briletra.profiles

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a missing process key reads as false.
 */
data class Server_info(
    @SerializedName("url")
    val url: String?,
    @SerializedName("port")
    val port: String?,
    @SerializedName("https_port")
    val https_port: String?,
    @SerializedName("server_protocol")
    val server_protocol: String?,
    @SerializedName("rtmp_port")
    val rtmp_port: String?,
    @SerializedName("timezone")
    val timezone: String?,
    @SerializedName("timestamp_now")
    val timestamp_now: String?,
    @SerializedName("time_now")
    val time_now: String?,
    @SerializedName("process")
    val process: Boolean
)
