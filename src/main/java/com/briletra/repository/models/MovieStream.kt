/*
 * Holds one movie entry whose fields are named after JSON keys through SerializedName, and
 * converts it to and from a SQLite row, a Bundle and a Cast MediaInfo. Three members must agree on
 * one column order and naming: the table schema from getSqlStructure, the column indices read by
 * fromCursor and the keys written by toContentValues. A column change must touch all three. Bundle
 * conversion uses the same key names in both directions. The two fields without a SerializedName,
 * isFavourite and watchedTime, fall back to 0 wherever a source lacks them. Equality and hashing
 * rest on num and stream_id.
 */
package com.briletra.repository.models

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import com.google.gson.annotations.SerializedName
import com.briletra.repository.RetrofitClient
import com.briletra.settings.UserHelper

import java.util.ArrayList

/**
 * The fields mirror the JSON keys named in SerializedName and are all nullable. The last two have
 * no JSON name and start at 0 when built through the constructor without them.
 */
data class MovieStream(
    @SerializedName("num") val num: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("stream_type") val stream_type: String?,
    @SerializedName("stream_id") val stream_id: Int?,
    @SerializedName("stream_icon") val stream_icon: String?,
    @SerializedName("rating") val rating: String?,
    @SerializedName("rating_5based") val rating_5based: String?,
    @SerializedName("added") val added: String?,
    @SerializedName("is_adult") val is_adult: String?,
    @SerializedName("category_id") val category_id: String?,
    @SerializedName("container_extension") val container_extension: String?,
    @SerializedName("custom_sid") val custom_sid: String?,
    @SerializedName("direct_source") val direct_source: String?,
    var isFavourite: Int = 0,
    var watchedTime: Int = 0
) {



    companion object {
        /**
         * Reads each row by column index 0 to 14, in the order getSqlStructure declares. A row
         * whose reads throw inside runCatching is dropped and the loop moves to the next row, so
         * the list can be shorter than the cursor's row count. An empty cursor yields an empty
         * list.
         */
        fun fromCursor(c: Cursor): ArrayList<MovieStream> {
            val content = arrayListOf<MovieStream>()
            if (c.moveToFirst()) {
                do {
                    kotlin.runCatching {
                        val num = c.getInt(0)
                        val name = c.getString(1)
                        val stream_type = c.getString(2)
                        val stream_id = c.getInt(3)
                        val stream_icon = c.getString(4)
                        val rating = c.getString(5)
                        val rating_5based = c.getString(6)
                        val added = c.getString(7)
                        val is_adult = c.getString(8)
                        val category_id = c.getString(9)
                        val container_extension = c.getString(10)
                        val custom_sid = c.getString(11)
                        val direct_source = c.getString(12)
                        // isFavourite and watchedTime are checked with isNull so that a NULL
                        // column becomes 0 in the constructor call below, rather than relying on
                        // what getInt returns for NULL.
                        val isFavourite = if (c.isNull(13)) null else c.getInt(13)
                        val watchedTime = if (c.isNull(14)) null else c.getInt(14)
                        content.add(
                            MovieStream(
                                num,
                                name,
                                stream_type,
                                stream_id,
                                stream_icon,
                                rating,
                                rating_5based,
                                added,
                                is_adult,
                                category_id,
                                container_extension,
                                custom_sid,
                                direct_source,
                                isFavourite ?: 0,
                                watchedTime ?: 0
                            )
                        )
                    }
                } while (c.moveToNext())
            }
            return content
        }

        fun fromBundle(b: Bundle?): MovieStream? {
            // A stream_id key marks a bundle worth reading. Missing int keys then read as 0 and
            // missing strings as null. A bundle from toBundle with a null num or stream_id comes
            // back as -1, not null.
            if (b != null && b.containsKey("stream_id")) {
                val num = b.getInt("num")
                val name = b.getString("name")
                val stream_type = b.getString("stream_type")
                val stream_id = b.getInt("stream_id")
                val stream_icon = b.getString("stream_icon")
                val rating = b.getString("rating")
                val rating_5based = b.getString("rating_5based")
                val added = b.getString("added")
                val is_adult = b.getString("is_adult")
                val category_id = b.getString("category_id")
                val container_extension = b.getString("container_extension")
                val custom_sid = b.getString("custom_sid")
                val direct_source = b.getString("direct_source")
                val isFavourite = b.getInt("isFavourite", 0)
                val watchedTime = b.getInt("watchedTime", 0)

                return MovieStream(
                    num,
                    name,
                    stream_type,
                    stream_id,
                    stream_icon,
                    rating,
                    rating_5based,
                    added,
                    is_adult,
                    category_id,
                    container_extension,
                    custom_sid,
                    direct_source,
                    isFavourite,
                    watchedTime
                )
            }
            return null
        }


        /**
         * Lists the column definitions in the same order as the indices fromCursor reads.
         * stream_id is the primary key, so the table holds at most one row per stream id.
         */
        fun getSqlStructure(): String {
            return "" +
                    "num INT, " +
                    "name  TEXT," +
                    "stream_type  TEXT," +
                    "stream_id INT PRIMARY KEY," +
                    "stream_icon  TEXT," +
                    "rating  TEXT," +
                    "rating_5based  TEXT," +
                    "added INTEGER," +
                    "is_adult  TEXT, " +
                    "category_id  TEXT," +
                    "container_extension  TEXT," +
                    "custom_sid  TEXT," +
                    "direct_source TEXT," +
                    "isFavourite INT, " +
                    "watchedTime INT"
        }


    }

    /**
     * The keys equal the column names from getSqlStructure. Null properties are put as null
     * values.
     */
    fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put("num", num)
            put("name", name)
            put("stream_type", stream_type)
            put("stream_id", stream_id)
            put("stream_icon", stream_icon)
            put("rating", rating)
            put("rating_5based", rating_5based)
            put("added", added)
            put("is_adult", is_adult)
            put("category_id", category_id)
            put("container_extension", container_extension)
            put("custom_sid", custom_sid)
            put("direct_source", direct_source)
            put("isFavourite", isFavourite)
            put("watchedTime", watchedTime)
        }
    }

    /**
     * Bundle ints cannot be null, so a null num or stream_id is stored as -1, which fromBundle
     * then reads back as -1.
     */
    fun toBundle(): Bundle {
        return Bundle().also {
            it.putInt("num", num ?: -1)
            it.putString("name", name)
            it.putString("stream_type", stream_type)
            it.putInt("stream_id", stream_id ?: -1)
            it.putString("stream_icon", stream_icon)
            it.putString("rating", rating)
            it.putString("rating_5based", rating_5based)
            it.putString("added", added)
            it.putString("is_adult", is_adult)
            it.putString("category_id", category_id)
            it.putString("container_extension", container_extension)
            it.putString("custom_sid", custom_sid)
            it.putString("direct_source", direct_source)
            it.putInt("isFavourite", isFavourite)
            it.putInt("watchedTime", watchedTime)
        }
    }

    /**
     * Builds Cast media for a buffered movie. The title is empty when name is null, and the icon
     * is added as the only image when present. The content id comes from
     * RetrofitClient.getMovieStream for the current user. Calling toString on a null stream_id or
     * container_extension passes the text "null". The content type is video/mp4 for every
     * container extension.
     */
    fun toMediaInfo(context: Context): MediaInfo {
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        movieMetadata.putString(MediaMetadata.KEY_TITLE, name ?: "")
        stream_icon?.let { movieMetadata.addImage(WebImage(Uri.parse(it))) }

        return MediaInfo.Builder(
            RetrofitClient.getMovieStream(
                UserHelper.getCurrentUser(context),
                stream_id.toString(),
                container_extension.toString()
            )
        )
            .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
            .setContentType("video/mp4")
            .setMetadata(movieMetadata)
            .build()
    }

    /**
     * Two entries are equal when num and stream_id both match, with two nulls counting as a match.
     * Otherwise the check falls back to Any's identity comparison.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is MovieStream)
            return false
        if (other.num == num && other.stream_id == stream_id) {
            return true
        }
        return super.equals(other)

    }

    /**
     * Mixes the same two fields that equals compares, and a null field hashes as 0. Example: num 3
     * and stream_id 10 give 31*3+10 = 103.
     */
    override fun hashCode(): Int {
        return 31 * num.hashCode() + stream_id.hashCode()
    }


}
