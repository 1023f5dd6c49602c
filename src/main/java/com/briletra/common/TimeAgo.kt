package com.briletra.common

import android.text.format.DateUtils

/**
 * How long ago a refresh was, e.g. "5 minutes ago", for the "Updated %1$s" labels. A time that
 * was never stored (-1) gives null.
 */
object TimeAgo {
    fun get(time: Long): String? {
        if (time <= 0) return null
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
            .toString()
    }
}
