package com.briletra.repository.models.epg

/**
 * One programme of the panel's EPG: title and description are Base64 text, start and end are
 * "yyyy-MM-dd HH:mm:ss", the timestamps are in seconds. toBeSubtracted is not sent by the panel:
 * the app sets it (milliseconds) to shift the shown times.
 */
class Epg_listings(
    val id: String?,
    val title: String?,
    val description: String?,
    val start: String?,
    val end: String?,
    val start_timestamp: Long?,
    val stop_timestamp: Long?,
    val has_archive: Int?
) {
    @JvmField
    var toBeSubtracted: Int = 0

    fun setToBeSubtracted(value: Int) {
        toBeSubtracted = value
    }
}
