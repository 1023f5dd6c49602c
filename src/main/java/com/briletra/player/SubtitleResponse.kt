/*
 * Holds a subtitle lookup reply: a status flag, a language and file paths.
 */
package com.briletra.player

data class SubtitleResponse(
    val status: Boolean?,
    val language: String?,
    val paths: List<String>?
)
