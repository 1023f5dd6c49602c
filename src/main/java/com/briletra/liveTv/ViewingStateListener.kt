/*
 * A callback contract for changing viewing state, switching channels and entering full screen.
 */
package com.briletra.liveTv

import android.view.View

interface ViewingStateListener {
    fun changeViewingState(v: View?)
    fun nextChannel()
    fun previousChannel()
    fun enterFullScreen()
}
