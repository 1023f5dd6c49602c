/*
 * Holds a season number, episode name, progress and position, and converts them to and from JSON
 * with Gson.
 */
package com.briletra.series

import android.text.TextUtils
import com.google.gson.Gson

data class ResumeInfo(var season_no: String?, var episode_name: String?, var progress: Int?, var position: Int?) {
    companion object {
        fun fromString(get: String?): ResumeInfo? {
            // Null or empty input returns null without parsing.
            if (TextUtils.isEmpty(get)) {
                return null
            }

            return Gson().fromJson(get, ResumeInfo::class.java)
        }
    }

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
