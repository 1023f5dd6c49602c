package com.briletra.movie

object MovieCache {

    /**
     * Movie stream id currently playing, or null if none has been set yet.
     */
    var playingStreamId: Int? = null
        private set

    /**
     * Movie elapsed time currently playing
     */
    var playingElapsed: Int? = null
        private set

    /**
     * Both values are replaced together; passing nulls clears the resume state.
     */
    fun setResumeInfo(playingStreamId: Int?, playingElapsed: Int?) {
        this.playingStreamId = playingStreamId
        this.playingElapsed = playingElapsed
    }
}
