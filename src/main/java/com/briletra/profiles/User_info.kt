/*
 * Carries the user_info block that Gson parses from the same response as Server_info. Counts,
 * flags and dates such as exp_date, is_trial and max_connections arrive as nullable strings, while
 * allowed_output_formats is a list of strings.
 */
package com.briletra.profiles

import com.google.gson.annotations.SerializedName

data class User_info(
    @SerializedName("username")
    val username: String?,
    @SerializedName("password")
    val password: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("auth")
    val auth: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("exp_date")
    val exp_date: String?,
    @SerializedName("is_trial")
    val is_trial: String?,
    @SerializedName("active_cons")
    val active_cons: String?,
    @SerializedName("created_at")
    val created_at: String?,
    @SerializedName("max_connections")
    val max_connections: String?,
    @SerializedName("allowed_output_formats")
    val allowed_output_formats: List<String>
)
