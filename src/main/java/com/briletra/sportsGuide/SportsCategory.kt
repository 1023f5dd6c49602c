/*
 * Holds a sport's display name, optional drawable id and routing key, and round-trips through a
 * Bundle as Gson JSON under "item".
 */
package com.briletra.sportsGuide

import android.os.Bundle

import com.google.gson.Gson

data class SportsCategory(
    var name: String,
    var icon: Int?,
    var key: String
) {
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("item", Gson().toJson(this@SportsCategory))
        }
    }

    companion object {
        fun fromBundle(bundle: Bundle?): SportsCategory {
            // A null bundle throws here because of the `!!`.
            return Gson().fromJson(bundle!!.getString("item"), SportsCategory::class.java)
        }
    }
}
