/*
 * Gson model joining a response's user_info and server_info objects.
 */
package com.briletra.profiles

import com.google.gson.annotations.SerializedName

data class IptvUser(
    @SerializedName("user_info")
    val user_info: User_info,
    @SerializedName("server_info")
    val server_info: Server_info
)
