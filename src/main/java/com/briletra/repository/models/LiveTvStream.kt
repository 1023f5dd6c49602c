/*
 * Represents one live TV channel and converts it between every form the app passes it in: Gson
 * JSON (toJsonString, fromString), SQLite rows (toContentValues, getSqlStructure, fromCursor),
 * Android Bundles (toBundle, fromBundle) and a Cast MediaInfo for playback on a receiver. The
 * table definition, the content-value keys and the cursor reads share one fixed column order, so
 * changing a field means updating all three together. Equality and hashing use only num and
 * stream_id.
 */
package com.briletra.repository.models

import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.common.images.WebImage
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.briletra.utils.MyUtils

 /**
  * isFavourite and watchedTime have no serialized name and default to 0. They are still stored in
  * the table and the bundle alongside the fields that come from JSON.
  */
 data class LiveTvStream(
    @SerializedName("num")
     val num: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("stream_type")
    val stream_type: String?,
    @SerializedName("stream_id")
    val stream_id: Int?,
    @SerializedName("stream_icon")
    val stream_icon: String?,
    @SerializedName("epg_channel_id")
    val epg_channel_id: String?,
    @SerializedName("added")
    val added: Int?,
    @SerializedName("is_adult")
    val is_adult: String?,
    @SerializedName("category_id")
    val category_id: String?,
    @SerializedName("custom_sid")
    val custom_sid: String?,
    @SerializedName("tv_archive")
    val tv_archive: Int?,
    @SerializedName("direct_source")
    val direct_source: String?,
    @SerializedName("tv_archive_duration")
    val tv_archive_duration: Int?,
    var isFavourite: Int = 0,
    var watchedTime: Int = 0,
) {

    /**
     * Gson writes each field under its serialized name, or under the field name for isFavourite
     * and watchedTime. By default it leaves out null fields, and fromString reads this form back.
     */
    fun toJsonString(): String {
        return Gson().toJson(this)
    }

    /**
     * The keys match the column names in getSqlStructure, so the result can be inserted straight
     * into that table. Null values are stored as SQL NULL.
     */
    fun toContentValues(): ContentValues {
        val values = ContentValues()
            values.put("num", num)
            values.put("name", name)
            values.put("stream_type", stream_type)
            values.put("stream_id", stream_id)
            values.put("stream_icon", stream_icon)
            values.put("epg_channel_id", epg_channel_id)
            values.put("added", added)
            values.put("is_adult", is_adult)
            values.put("category_id", category_id)
            values.put("custom_sid", custom_sid)
            values.put("tv_archive", tv_archive)
            values.put("direct_source", direct_source)
            values.put("tv_archive_duration", tv_archive_duration)
            values.put("isFavourite", isFavourite)
            values.put("watchedTime", watchedTime)

        return values
    }


    /**
     * Bundle.putInt takes a primitive, so null ints are replaced: num, stream_id and added become
     * -1, while tv_archive and tv_archive_duration become 0. fromBundle does not turn these back
     * into null, so a stream with a null num comes back from a round trip with num set to -1.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putInt("num", num ?: -1)
        bundle.putString("name", name)
        bundle.putString("stream_type", stream_type)
        bundle.putInt("stream_id", stream_id ?: -1)
        bundle.putString("stream_icon", stream_icon)
        bundle.putString("epg_channel_id", epg_channel_id)
        bundle.putInt("added", added ?: -1)
        bundle.putString("is_adult", is_adult)
        bundle.putString("category_id", category_id)
        bundle.putString("custom_sid", custom_sid)
        bundle.putInt("tv_archive", tv_archive ?: 0)
        bundle.putString("direct_source", direct_source)
        bundle.putInt("tv_archive_duration", tv_archive_duration ?: 0)
        bundle.putInt("isFavourite", isFavourite)
        bundle.putInt("watchedTime", watchedTime)
        return bundle
    }

    /**
     * Only num and stream_id decide equality. Two copies of a stream that differ only in
     * isFavourite or watchedTime are therefore equal, for example in list lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        try {
            if (javaClass != other?.javaClass) return false

            other as LiveTvStream

            if (num != other.num) return false
            if (stream_id != other.stream_id) return false

        }catch (ex: Throwable){
            return false
        }
        return true
    }

    /**
     * Combines the same two fields as equals, counting null as 0. For example, num 5 and stream_id
     * 100 give 31 * 5 + 100 = 255.
     */
    override fun hashCode(): Int {
        var result = num ?: 0
        result = 31 * result + (stream_id ?: 0)
        return result
    }


    /**
     * Builds a Cast description for a live HLS stream. realUrl serves as both the content id and
     * the content URL, and a duration of -1 marks an unknown length. The title falls back to an
     * empty string, and an icon image is added only when stream_icon is set.
     */
    fun toMediaInfo(realUrl: String): MediaInfo {
        val metadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_TV_SHOW)
        metadata.putString(MediaMetadata.KEY_TITLE, this.name ?: "")
        this.stream_icon?.let { metadata.addImage(WebImage(Uri.parse(it))) }
        MyUtils.log(realUrl)
        val mediaInfo = MediaInfo.Builder(realUrl)
            .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
            .setStreamDuration(-1)
            .setContentUrl(realUrl)
            .setContentType("application/x-mpegurl")
            .setMetadata(metadata).build()
     return mediaInfo
    }
    override fun toString(): String {
        return "LiveTvStream(num=${num}, name=${name}, stream_type=${stream_type}, stream_id=${stream_id}, stream_icon=${stream_icon}, epg_channel_id=${epg_channel_id}, added=${added}, is_adult=${is_adult}, category_id=${category_id}, custom_sid=${custom_sid}, tv_archive=${tv_archive}, direct_source=${direct_source}, tv_archive_duration=${tv_archive_duration}, isFavourite=${isFavourite}, watchedTime=${watchedTime})"
    }

    companion object{
        /**
         * Reads columns 0 to 14 in the order of getSqlStructure, so the query must select all
         * columns in that order. Only isFavourite and watchedTime are checked for NULL, and they
         * default to 0. Any row that throws, such as when the cursor has fewer columns, is skipped
         * without logging.
         */
        fun fromCursor(c: Cursor):ArrayList<LiveTvStream> {
            val list = arrayListOf<LiveTvStream>()
            if (c.moveToFirst()) {
                do {
                    try {
                        val num = c.getInt(0)
                        val name = c.getString(1)
                        val stream_type = c.getString(2)
                        val stream_id = c.getInt(3)
                        val stream_icon = c.getString(4)
                        val epg_channel_id = c.getString(5)
                        val added = c.getInt(6)
                        val is_adult = c.getString(7)
                        val category_id = c.getString(8)
                        val custom_sid = c.getString(9)
                        val tv_archive = c.getInt(10)
                        val direct_source = c.getString(11)
                        val tv_archive_duration = c.getInt(12)
                        val isFavourite = if (c.isNull(13)) null else c.getInt(13)
                        val watchedTime = if (c.isNull(14)) null else c.getInt(14)
                        list.add(
                            LiveTvStream(
                                num,
                                name,
                                stream_type,
                                stream_id,
                                stream_icon,
                                epg_channel_id,
                                added,
                                is_adult,
                                category_id,
                                custom_sid,
                                tv_archive,
                                direct_source,
                                tv_archive_duration,
                                isFavourite ?: 0,
                                watchedTime ?: 0
                            )
                        )
                    }catch (ex : Throwable){

                    }

                } while (c.moveToNext())
            }
            return list
        }
        /**
         * stream_id is the primary key, so the table holds one row for each stream_id even though
         * equals also compares num.
         */
        fun getSqlStructure(): String {
            return "num INT, name TEXT,stream_type TEXT,stream_id INT PRIMARY KEY,stream_icon TEXT,epg_channel_id TEXT,added INT,is_adult TEXT, category_id TEXT,custom_sid TEXT,tv_archive Int,direct_source TEXT,tv_archive_duration Int,isFavourite INT, watchedTime INT"
        }

        /**
         * Requires a stream_id key. getInt returns 0 for any other missing int key; the last two
         * reads simply state that default of 0 explicitly.
         */
        fun fromBundle(bundle: Bundle?): LiveTvStream? {
            if (bundle != null && bundle.containsKey("stream_id")) {


                val num = bundle.getInt("num")
                val name = bundle.getString("name")
                val stream_type = bundle.getString("stream_type")
                val stream_id = bundle.getInt("stream_id")
                val stream_icon = bundle.getString("stream_icon")
                val epg_channel_id = bundle.getString("epg_channel_id")
                val added = bundle.getInt("added")
                val is_adult = bundle.getString("is_adult")
                val category_id = bundle.getString("category_id")
                val custom_sid = bundle.getString("custom_sid")
                val tv_archive = bundle.getInt("tv_archive")
                val direct_source = bundle.getString("direct_source")
                val tv_archive_duration = bundle.getInt("tv_archive_duration")
                val isFavourite = bundle.getInt("isFavourite", 0)
                val watchedTime = bundle.getInt("watchedTime", 0)


                return LiveTvStream(
                    num,
                    name,
                    stream_type,
                    stream_id,
                    stream_icon,
                    epg_channel_id,
                    added,
                    is_adult,
                    category_id,
                    custom_sid,
                    tv_archive,
                    direct_source,
                    tv_archive_duration,
                    isFavourite,
                    watchedTime
                )
            }
            return null
        }
         /**
          * Returns null instead of throwing when the text cannot be parsed as this class.
          */
         fun fromString(src: String): LiveTvStream? {
             return try {
                 Gson().fromJson(src, LiveTvStream::class.java)
             }catch (ex: Throwable){
                 null
             }
         }
    }

}
