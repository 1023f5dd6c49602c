/*
 * Holds one series record, read from JSON by Gson field names, and converts it to and from an
 * Android Bundle, a ContentValues row and database Cursor rows. The sqlStructure column list fixes
 * the column order that fromCursor reads by index, so the schema and the cursor mapping must
 * change together. A Bundle round trip keeps every field, except that a null num or series_id
 * comes back as -1. The two vars isFavourite and watchedTime default to 0 and are carried by every
 * conversion.
 */
package com.briletra.repository.models

import android.content.ContentValues
import android.database.Cursor
import android.os.Bundle
import com.google.gson.annotations.SerializedName

data class SeriesStream(
    @SerializedName("num")
    val num: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("series_id")
    val series_id: Int?,
    @SerializedName("cover")
    val cover: String?,
    @SerializedName("plot")
    val plot: String?,
    @SerializedName("cast")
    val cast: String?,
    @SerializedName("director")
    val director: String?,
    @SerializedName("genre")
    val genre: String?,
    @SerializedName("releaseDate")
    val releaseDate: String?,
    @SerializedName("last_modified")
    val last_modified: String?,
    @SerializedName("rating")
    val rating: String?,
    @SerializedName("rating_5based")
    val rating_5based: String?,
    @SerializedName("youtube_trailer")
    val youtube_trailer: String?,
    @SerializedName("episode_run_time")
    val episode_run_time: String?,
    @SerializedName("category_id")
    val category_id: String?,
    var isFavourite: Int = 0,
    var watchedTime: Int = 0

){
    fun toBundle(): Bundle {
        return Bundle().also {
            // Bundle.putInt needs a non-null Int, so a null num or series_id is stored as -1;
            // fromBundle then yields -1 rather than null for these fields.
            it.putInt("num", num?:-1)
            it.putString("name", name)
            it.putInt("series_id", series_id?:-1)
            it.putString("cover", cover)
            it.putString("plot", plot)
            it.putString("cast", cast)
            it.putString("director", director)
            it.putString("genre", genre)
            it.putString("releaseDate", releaseDate)
            it.putString("last_modified", last_modified)
            it.putString("rating", rating)
            it.putString("rating_5based", rating_5based)
            it.putString("youtube_trailer",youtube_trailer)
            it.putString("episode_run_time", episode_run_time)
            it.putString("category_id", category_id)
            it.putInt("isFavourite", isFavourite)
            it.putInt("watchedTime", watchedTime)
        }
    }

    /**
     * Keys match the column names in sqlStructure, so the result can be inserted straight into
     * that table; put with a null field stores a SQL NULL for that column.
     */
    fun toContentValues():ContentValues{
        return ContentValues().apply {
            put("num", num)
            put("name", name)
            put("series_id", series_id)
            put("cover", cover)
            put("plot", plot)
            put("cast", cast)
            put("director", director)
            put("genre", genre)
            put("releaseDate", releaseDate)
            put("last_modified", last_modified)
            put("rating", rating)
            put("rating_5based", rating_5based)
            put("youtube_trailer", youtube_trailer)
            put("episode_run_time", episode_run_time)
            put("category_id", category_id)
            put("isFavourite", isFavourite)
            put("watchedTime", watchedTime)
        }
    }

    companion object {
        /**
         * Column order here is the index order fromCursor uses: num is 0, series_id is 2,
         * category_id is 14, isFavourite is 15 and watchedTime is 16. series_id is the primary
         * key, so at most one row per series_id can exist.
         */
        val sqlStructure = "num  INT," +
                "name  TEXT," +
                "series_id INT PRIMARY KEY," +
                "cover  TEXT," +
                "plot  TEXT," +
                "cast  TEXT," +
                "director  TEXT," +
                "genre  TEXT," +
                "releaseDate  TEXT, " +
                "last_modified  INTEGER," +
                "rating  TEXT," +
                "rating_5based  TEXT," +
                "youtube_trailer  TEXT," +
                "episode_run_time  TEXT, " +
                "category_id  TEXT," +
                "isFavourite INT, " +
                "watchedTime INT"

        fun fromBundle(args: Bundle?): SeriesStream? {
            // Only the series_id key is checked; other missing keys fall back to Bundle defaults,
            // so a missing num becomes 0 and a missing string becomes null.
            if (args == null || !args.containsKey("series_id")) return null
            return SeriesStream(
                num = args.getInt("num"),
                name = args.getString("name"),
                series_id = args.getInt("series_id"),
                cover = args.getString("cover"),
                plot = args.getString("plot"),
                cast = args.getString("cast"),
                director = args.getString("director"),
                genre = args.getString("genre"),
                releaseDate = args.getString("releaseDate"),
                last_modified = args.getString("last_modified"),
                rating = args.getString("rating"),
                rating_5based = args.getString("rating_5based"),
                youtube_trailer = args.getString("youtube_trailer"),
                episode_run_time = args.getString("episode_run_time"),
                category_id = args.getString("category_id"),
                isFavourite =  args.getInt("isFavourite", 0),
                watchedTime =  args.getInt("watchedTime", 0),
            )
        }

        /**
         * Reads every row from the first, so an empty cursor gives an empty list. The cursor is
         * left open and its position is left past the last row; the caller keeps ownership and
         * must close it.
         */
        fun fromCursor(c: Cursor): ArrayList<SeriesStream>{
            val records = ArrayList<SeriesStream>()
            if (c.moveToFirst()) {
                do {
                    // rows that cannot be read are skipped
                    runCatching {
                        // A row whose read throws adds nothing, and the loop goes on to the next
                        // row. For example, three rows where the second fails give a list of two
                        // records. isFavourite and watchedTime map a NULL column to 0 through
                        // isNull, keeping their non-null Int defaults.
                        records.add(
                            SeriesStream(
                                num = c.getInt(0),
                                name = c.getString(1),
                                series_id = c.getInt(2),
                                cover = c.getString(3),
                                plot = c.getString(4),
                                cast = c.getString(5),
                                director = c.getString(6),
                                genre = c.getString(7),
                                releaseDate = c.getString(8),
                                last_modified = c.getString(9),
                                rating = c.getString(10),
                                rating_5based = c.getString(11),
                                youtube_trailer = c.getString(12),
                                episode_run_time = c.getString(13),
                                category_id = c.getString(14),
                                isFavourite = if (c.isNull(15)) 0 else c.getInt(15),
                                watchedTime = if (c.isNull(16)) 0 else c.getInt(16)
                            )
                        )
                    }
                } while (c.moveToNext())
            }
            // The list keeps cursor order and may be empty, but is never null.
            return records
        }
    }
}
