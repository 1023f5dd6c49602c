/*
 * Holds one catch-up category as four nullable strings and moves it between Gson JSON, database
 * cursor rows and Android Bundles. toBundle and fromBundle use the same four keys, so either one
 * can rebuild what the other wrote.
 */
package com.briletra.repository.models

import android.database.Cursor
import android.os.Bundle

import com.google.gson.annotations.SerializedName

class CatchupCategory (
    @SerializedName("category_id")
val category_id: String?,
@SerializedName("epg_channel_id")
val epg_channel_id: String?,
@SerializedName("category_name")
val category_name: String?,
@SerializedName("count")
val count: String?,
) {
    companion object {
        /**
         * Reads every row from the first one. The name comes from column 0 and the id from column
         * 1, so the query must return its columns in that order. A row that throws is skipped, and
         * an empty cursor gives an empty list.
         */
        fun fromCursor(c: Cursor):ArrayList<CatchupCategory> {
            val list = arrayListOf<CatchupCategory>()
            if (c.moveToFirst()) {
                do {
                    try {
                        val category_id = c.getString(1)
                        val epgChannelId = c.getString(2)
                        val categoryName = c.getString(0)
                        val count = c.getString(3)
                        list.add(CatchupCategory(category_id,epgChannelId,categoryName, count))
                    }catch (ex: Throwable){}

                } while (c.moveToNext())
            }

            return list
        }

        /**
         * Returns null for a null bundle or for one without a category_id key. Any other key that
         * is missing comes back as a null field.
         */
        fun fromBundle(bundle: Bundle?): CatchupCategory? {
            if (bundle != null && bundle.containsKey("category_id")) {
                val category_id = bundle.getString("category_id")
                val epgChannelId = bundle.getString("epg_channel_id")
                val categoryName = bundle.getString("category_name")
                val count = bundle.getString("count")
                return CatchupCategory(
                    category_id,
                    epgChannelId,
                    categoryName,
                    count
                )
            }
            return null
        }
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("category_id", category_id)
        bundle.putString("epg_channel_id", epg_channel_id)
        bundle.putString("category_name", category_name)
        bundle.putString("count", count)
        return bundle
    }
    override fun toString():String{
        return "category_id ${category_id} egp_channel_id=${epg_channel_id} category_name= ${category_name} count ${count}"
    }
}
