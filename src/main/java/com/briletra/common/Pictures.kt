/*
 * Converts a list of profile pictures to a bundle and back, storing it as Gson JSON under the
 * "ep_list" key. FullImageActivity reads the list back with fromBundle.
 */
package com.briletra.common

import android.os.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briletra.repository.models.cast.Profiles

class Pictures {

    companion object{

        fun fromBundle(bundle: Bundle?): ArrayList<Profiles>? {

            // Returns null when there is no bundle or the key is absent.
            if(bundle==null || ! bundle.containsKey("ep_list")) return null

            // The TypeToken keeps the Profiles element type, which a plain class literal would
            // lose.
            val type = object : TypeToken<ArrayList<Profiles>>() {}.type
            return Gson().fromJson(bundle.getString("ep_list"), type)
        }

        fun toBundle(list: ArrayList<Profiles>?): Bundle {
            val bundle = Bundle()

            if(list==null) bundle.putString(("ep_list"), "")
            else bundle.putString(("ep_list"), Gson().toJson(list))

            return bundle
        }
    }
}
