/*
 * Models one movie or TV result and carries it between screens as a JSON string under the "item"
 * key of a Bundle, which fromBundle parses back into a new instance.
 */
package com.briletra.boxOffice

import android.os.Bundle
import com.google.gson.Gson

data class MovieResult(
    val adult: Boolean,
    val backdrop_path: String?,
    val genre_ids: List<Int>,
    val id: Int,
    val original_language: String,
    val original_title: String?,
    val overview: String,
    val popularity: Double,
    val poster_path: String?,
    val release_date: String,
    val name: String?,
    val title: String?,
    val video: Boolean,
    val vote_average: Double,
    val vote_count: Int
) {



    // serializes this item as JSON into a Bundle for intent extras
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("item", Gson().toJson(this))
        return bundle
    }

    companion object {
        /**
         * Reads the same "item" key that toBundle writes; a null bundle throws
         * NullPointerException at the !! operator.
         */
        fun fromBundle(bundle: Bundle?): MovieResult {
            return Gson().fromJson(
                bundle!!.getString("item"),
                MovieResult::class.java
            )
        }
    }

}
