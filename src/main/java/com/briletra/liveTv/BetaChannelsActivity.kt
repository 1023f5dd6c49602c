/*
 * Plays one fixed network stream with LibVLC inside this screen's video layout. onCreate builds
 * the LibVLC instance and its player, attaches the view, sets the media and starts playback.
 * onDestroy stops the player and releases both objects.
 */
package com.briletra.liveTv

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.briletra.player.R
import com.briletra.utils.MyUtils
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.util.VLCVideoLayout

class BetaChannelsActivity : AppCompatActivity() {

    val streamLink =
    "http://stream.example:8080/user1/pass1/10001"
    var libVLC: LibVLC? = null
    var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_beta_channels)

        // If LibVLC or the player cannot be created, the activity closes instead of showing a dead
        // player.
        try {
            // Create LibVLC
            libVLC = LibVLC(this)
            mediaPlayer = org.videolan.libvlc.MediaPlayer(libVLC)

        } catch (e: Throwable) {
            finish()
            return
        }
        // Attaches the layout only when no views are attached yet, so the same views are never
        // attached twice.
        if (mediaPlayer?.vlcVout?.areViewsAttached() == false) {
            this.mediaPlayer?.attachViews(findViewById<VLCVideoLayout>(R.id.beta_video_layout), null, true, false)
        }

        val media:Media? = MyUtils.getMedia(libVLC,streamLink)
        mediaPlayer?.setMedia(media)
        // The local Media reference is released as soon as it has been handed to the player.
        media?.release()
        mediaPlayer!!.play()
    }

    /**
     * Releases the player before the LibVLC instance it was built from. Both fields are then set
     * to null, so any later ?. call on them does nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.stop()
        mediaPlayer?.detachViews()
        mediaPlayer?.release()
        mediaPlayer = null
        libVLC?.release()
        libVLC = null
    }
}
