/*
 * Holds a category's title, type and id and passes it between screens as JSON inside a Bundle.
 */
package com.briletra.boxOffice

import android.os.Bundle
import com.google.gson.Gson

data class Category(
    var name: String,
    var type: String,
    var id: String
) {

    fun toBundle() = Bundle().apply {
        putString("item", Gson().toJson(this@Category))
    }

    companion object {
        fun fromBundle(bundle: Bundle?): Category {
            // The !! throws when no bundle is passed.
            return Gson().fromJson(bundle!!.getString("item"), Category::class.java)
        }
    }
}
