/*
 * Top-level host, user name and password constants, exposed to Java callers through the class
 * UserHelperKt.
 */
@file:JvmName("UserHelperKt")

package com.briletra.settings

const val hostUrl = "http://iptv.example:8080"
const val userName = "demo_user"
const val password = "YOUR_PASSWORD"
