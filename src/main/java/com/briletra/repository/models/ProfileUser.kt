/*
 * Holds a saved panel login (display name, host URL, user name, password) and moves it between a
 * SQLite row, a Bundle and a URL query string. getSqlStructure, fromCursor and toContentValues
 * agree on five columns in one order. toContentValues writes neither id nor isApisUser: the
 * database assigns id, and isApisUser has no column.
 */
package com.briletra.repository.models

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

import com.briletra.utils.MyUtils

import java.util.ArrayList

/**
 * isApisUser has a default and no column or bundle key, so objects built by fromCursor or
 * fromBundle start with it false.
 */
data class ProfileUser(
    val id: Int,
    val name: String?,
    var hostUrl: String,
    val userName: String,
    val password: String,
    var isApisUser: Boolean = false
) {
    /** The panel's login query: user name and password, each encoded for a URL. */
    fun credentials() = "username=" + Uri.encode(userName) + "&password=" + Uri.encode(password)


    companion object {
        // id autoincrements, so an insert from toContentValues, which leaves id out, receives the
        // next id from SQLite.
        fun getSqlStructure(): String {
            return "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "name  TEXT," +
                    "hostUrl  TEXT," +
                    "userName  TEXT," +
                    "password  TEXT"
        }

        val tableName = "users"

        // A hostUrl key marks a bundle worth reading. Null strings become empty text to fit the
        // non-null fields, and a missing id reads as 0.
        fun fromBundle(b: Bundle?): ProfileUser? {
            if (b != null && b.containsKey("hostUrl")) {
                val id = b.getInt("id")
                val name = b.getString("name")
                val hostUrl = b.getString("hostUrl") ?: ""
                val userName = b.getString("userName") ?: ""
                val password = b.getString("password") ?: ""

                return ProfileUser(id, name, hostUrl, userName, password)
            }
            return null
        }

        // Reads columns 0 to 4 in schema order. A row that throws, such as a NULL hostUrl passed
        // into a non-null field, has its message logged and is skipped.
        fun fromCursor(c: Cursor): ArrayList<ProfileUser> {
            val content = arrayListOf<ProfileUser>()
            if (c.moveToFirst()) {
                do {
                    kotlin.runCatching {
                        val id = c.getInt(0)
                        val name = c.getString(1)
                        val hostUrl = c.getString(2)
                        val userName = c.getString(3)
                        val password = c.getString(4)
                        content.add(ProfileUser(id, name, hostUrl, userName, password))
                    }.getOrElse {
                        MyUtils.log("errrr " + it.message)
                    }
                } while (c.moveToNext())
            }
            return content
        }
    }


    /**
     * Compares all six constructor properties, isApisUser included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileUser) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (hostUrl != other.hostUrl) return false
        if (userName != other.userName) return false
        if (password != other.password) return false
        if (isApisUser != other.isApisUser) return false

        return true
    }


    /**
     * Joins name, host URL, user name and password with single spaces.
     */
    override fun toString(): String {
        return "$name $hostUrl $userName $password"
    }

    fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put("name", name)
            put("hostUrl", hostUrl)
            put("userName", userName)
            put("password", password)
        }
    }

    /**
     * Writes id and the four persisted strings but not isApisUser, so fromBundle restores
     * isApisUser as false.
     */
    fun toBundle(): Bundle {
        return Bundle().also {
            it.putInt("id", id)
            it.putString("name", name)
            it.putString("hostUrl", hostUrl)
            it.putString("userName", userName)
            it.putString("password", password)
        }
    }


}
