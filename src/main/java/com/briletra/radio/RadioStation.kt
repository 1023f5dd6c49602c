package com.briletra.radio

/**
 * A station of the radio server's /json/stations list. url_resolved is the stream behind a playlist
 * url; when the server gives none, the url itself is played.
 */
data class RadioStation(val name: String, val favicon: String?, val url: String?, val url_resolved: String?) {
    fun getResolvedUrl() = if (url_resolved.isNullOrEmpty()) url else url_resolved
}
