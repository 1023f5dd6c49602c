/*
 * Holds one country with its station count and carries it between screens as Gson JSON under the
 * Bundle key "item"; fromBundle throws on a null bundle.
 */
package com.briletra.radio

import android.os.Bundle
import com.google.gson.Gson

data class Country(var name: String,
	var iso_3166_1: String? = "",
	var stationcount: Int) {
	companion object {

		fun fromBundle(bundle: Bundle?): Country {
			val gson = Gson()
			val item: Country = gson.fromJson(bundle!!.getString("item"), Country::class.java)
			return item
		}
	}

	fun toBundle(): Bundle {
		val bundle = Bundle()
		val gson = Gson()
		val str: String = gson.toJson(this)
		bundle.putString("item", str)
		return bundle
	}
}
