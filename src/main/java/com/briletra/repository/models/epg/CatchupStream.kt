package com.briletra.repository.models.epg

import android.os.Bundle

/**
 * A programme of the archive to play: its title and its timeshift link.
 */
data class CatchupStream(val title: String, val link: String?) {

    fun toBundle() = Bundle().apply {
        putString("title", title)
        putString("link", link)
    }

    companion object {
        fun fromBundle(b: Bundle?): CatchupStream? {
            if (b == null || !b.containsKey("title")) return null
            return CatchupStream(b.getString("title") ?: "", b.getString("link"))
        }
    }
}
