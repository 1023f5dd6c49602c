/*
 * Moves a cast member through a Bundle under the keys id, name and profile_path.
 */
package com.briletra.repository.models.cast

import android.os.Bundle

/**
 * A cast member of TMDB's credits.
 */
data class Cast(val id: String?, val name: String?, val profile_path: String?) {

    fun toBundle() = Bundle().apply {
        putString("id", id)
        putString("name", name)
        putString("profile_path", profile_path)
    }

    companion object {
        fun fromBundle(b: Bundle?): Cast? {
            // toBundle always writes the id key, even with a null id, so its bundles pass this
            // check.
            if (b == null || !b.containsKey("id")) return null
            return Cast(b.getString("id"), b.getString("name"), b.getString("profile_path"))
        }
    }
}
