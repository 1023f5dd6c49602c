/*
 * Describes a catch-up channel row with an id, a display name and an icon, written to SQLite
 * through toContentValues and read back through fromCursor.
 */
package com.briletra.repository.models

import android.content.ContentValues
import android.database.Cursor

class CatchupChannel (var id: String?=null, var display_name: String?=null, var icon: String?=null){

    fun toContentValues(): ContentValues {
        val values = ContentValues()
            values.put( "id", id)
            values.put( "display_name", display_name)
            values.put( "icon", icon)
        return values
    }

    companion object{
        /**
         * Reads columns 0 to 2 as id, display_name and icon, the same order that getSqlStructure
         * declares. A row that throws is dropped silently.
         */
        fun fromCursor(c: Cursor):ArrayList<CatchupChannel> {
            val list = arrayListOf<CatchupChannel>()
            if (c.moveToFirst()) {
                do {
                    try {
                        val id = c.getString(0)
                        val display_name = c.getString(1)
                        val icon = c.getString(2)
                        list.add(
                            CatchupChannel(
                                id,
                                display_name,
                                icon
                            )
                        )
                    }catch (ex: Throwable){}

                } while (c.moveToNext())
            }
            return list
        }
        /**
         * This column list declares no PRIMARY KEY, so it puts no uniqueness limit on id.
         */
        fun getSqlStructure(): String {
            return "id TEXT, display_name TEXT, icon TEXT"
        }
    }
}
