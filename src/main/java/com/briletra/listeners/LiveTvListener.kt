package com.briletra.listeners

import com.briletra.repository.models.LiveTvStream

/**
 * Both callbacks accept null, so implementations must handle a missing stream.
 */
interface LiveTvListener {

    fun onStreamSelected(liveTvStream :LiveTvStream?)

    fun onStreamTwiceClicked(liveTvStream :LiveTvStream?)

}
