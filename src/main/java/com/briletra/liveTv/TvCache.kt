/*
 * Holds shared, mutable playback selection state for the whole process, starting at fixed
 * defaults.
 */
package com.briletra.liveTv

object TvCache {
    var playingCategoryId = "-30"
    var playingNum = -1
    var playingPosition = 0
}
