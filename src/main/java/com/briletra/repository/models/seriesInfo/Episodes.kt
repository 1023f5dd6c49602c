/*
 * Passes an episode list through a Bundle as Gson JSON text under the key ep_list. toBundle writes
 * the list and fromBundle reads it back as an ArrayList of Episode.
 */
package com.briletra.repository.models.seriesInfo

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Episodes {
    companion object {

        fun fromBundle(bundle: Bundle?): ArrayList<Episode>? {
            if (bundle != null && bundle.containsKey("ep_list")) {
                // The TypeToken keeps the generic element type, so Gson builds Episode objects
                // rather than untyped maps.
                val type = object : TypeToken<ArrayList<Episode>>() {}.type
                return Gson().fromJson(bundle.getString("ep_list"), type)
            }
            return null
        }

        fun toBundle(epList: ArrayList<Episode>?): Bundle {
            val bundle = Bundle()
            if (epList == null)
                // For a null list the stored text is empty, and Gson returns null for empty input
                // when fromBundle reads it.
                bundle.putString("ep_list", "")
            else
                bundle.putString("ep_list", Gson().toJson(epList))

            return bundle
        }

    }
}
