package com.briletra.repository.models

import android.content.ContentValues
import android.database.Cursor

/**
 * An XMLTV programme; start and stop as XMLTV writes them ("yyyyMMddHHmmss +zzzz").
 */
data class Programme(
    val start: String?,
    val stop: String?,
    val channel: String?,
    val title: String?,
    val desc: String?
) {

    fun toContentValues() = ContentValues().apply {
        put("start", start)
        put("stop", stop)
        put("channel", channel)
        put("title", title)
        put("description", desc)
    }

    companion object {
        /**
         * One row per channel and start, so a programme stored again is ignored.
         */
        fun getSqlStructure() =
            "start TEXT, stop TEXT, channel TEXT, title TEXT, description TEXT, UNIQUE(channel, start)"

        /**
         * Reads columns 0 to 4 in the order of getSqlStructure.
         */
        fun fromCursor(c: Cursor): ArrayList<Programme> {
            val list = arrayListOf<Programme>()
            if (c.moveToFirst()) {
                do {
                    list.add(Programme(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4)))
                } while (c.moveToNext())
            }
            return list
        }
    }
}
