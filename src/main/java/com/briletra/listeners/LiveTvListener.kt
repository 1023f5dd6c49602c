/*
 * Callbacks for a live TV stream being selected or clicked twice.
 */
package com.briletra.listeners

import com.briletra.repository.models.LiveTvStream

interface LiveTvListener {

    fun onStreamSelected(liveTvStream :LiveTvStream)

    fun onStreamTwiceClicked(liveTvStream :LiveTvStream)

}
