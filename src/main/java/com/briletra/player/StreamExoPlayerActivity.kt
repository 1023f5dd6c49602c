/*
 * Plays one catch-up stream full screen with ExoPlayer, taking the stream from the intent extras
 * that start packs. onCreate restores the CatchupStream, enters full screen and wires the touch,
 * key and seek controls. The player itself is built in onStart or onResume, depending on API
 * level, and it waits for RetrofitClient to resolve the stream link before setting an MP4 media
 * item. A listener on the player drives the buffering spinner and sets a resolution badge once.
 * Pausing or stopping only halts playback, the same instance resumes on the next start, and it is
 * released only in onDestroy.
 */
package com.briletra.player

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.alliptvplayernew.alliptvplayeriptvbox.R
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.util.MimeTypes
import com.google.android.exoplayer2.util.Util
import com.briletra.home.enterFullScreen
import com.briletra.repository.RetrofitClient
import com.briletra.repository.models.epg.CatchupStream
import com.briletra.utils.MyUtils

class StreamExoPlayerActivity : AppCompatActivity() {
    var catchupStream: CatchupStream? = null
    private var exoPlayer: ExoPlayer? = null
    /**
     * Becomes true once the resolution badge is shown, so the badge is set at most once per
     * activity instance.
     */
    var hasSetResolution = false

    /**
     * Builds a single player, binds it to both the PlayerView and the separate
     * StyledPlayerControlView, and keeps it in the field for later starts.
     */
    private fun initializePlayer() {
        // A player kept from an earlier start resumes instead of being built again.
        exoPlayer?.let { it.playWhenReady = true; return }
        val exoPlayer = ExoPlayer.Builder(this)
            .build()
            .also { exoPlayer ->
                val playerView = findViewById<PlayerView>(R.id.player_view)
                playerView.player = exoPlayer
                val link = catchupStream?.link
                MyUtils.log("initializePlayer link= $link")
                findViewById<StyledPlayerControlView>(R.id.styled_player_control_view).player = exoPlayer

                // The media item is set only when the real URL comes back; a null link leaves the
                // player with nothing to play.
                if (link != null) RetrofitClient.getRealStreamUrl(link) { realUrl ->
                    val mediaItem =
                        MediaItem.Builder()
                            .setUri(realUrl)
                            .setMimeType(MimeTypes.APPLICATION_MP4)
                            .build()
                    exoPlayer.setMediaItem(mediaItem)
                    exoPlayer.prepare()
                    exoPlayer.playWhenReady = true
                }

                exoPlayer.addListener(object : Player.Listener {

                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        val bufferingLoader = findViewById<ProgressBar>(R.id.pb_buffering)
                        bufferingLoader.visibility = if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
                        // The badge needs a known video size. A width of 0 means the size is not
                        // known yet, so the flag stays false and the next state change tries
                        // again.
                        if (playWhenReady && playbackState == Player.STATE_READY && !hasSetResolution) {
                            val resolution = exoPlayer.videoSize
                            if (resolution.width != 0) {
                                val resLogo = MyUtils.getProperResLogo(resolution.width)
                                findViewById<ImageView>(R.id.iv_resolution).setImageResource(resLogo)
                                hasSetResolution = true
                            }

                        }
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        super.onPlayerError(error)
                        MyUtils.log("errrr $error")
                    }
                })

            }


        // Storing the player here lets later onStart or onResume calls resume it instead of
        // building another.
        this.exoPlayer = exoPlayer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stream_exo_player)
        // The controls hide after 12000 ms, that is 12 seconds, without interaction.
        findViewById<PlayerView>(R.id.player_view).controllerShowTimeoutMs = 12000
        catchupStream = CatchupStream.fromBundle(intent.extras)
        // Without a stream in the extras, setup stops here and no listeners are wired. The player
        // built in onStart then gets no media, because the link is null.
        catchupStream ?: return
        enterFullScreen(this, findViewById<PlayerView>(R.id.player_view))
        // A tap toggles the control view when the finger lifts. Returning true consumes every
        // touch, so the PlayerView does not handle it itself.
        findViewById<PlayerView>(R.id.player_view).setOnTouchListener { view, motionEvent ->
            if (motionEvent.actionMasked == MotionEvent.ACTION_UP) {
                if (findViewById<StyledPlayerControlView>(R.id.styled_player_control_view).isFullyVisible) {
                    findViewById<StyledPlayerControlView>(R.id.styled_player_control_view).hide()

                } else {
                    findViewById<StyledPlayerControlView>(R.id.styled_player_control_view).show()

                }
            }
            true
        }
        findViewById<StyledPlayerControlView>(R.id.styled_player_control_view).addVisibilityListener { visiblity ->
            // Seek buttons are shown only while the controls are fully visible
            if (findViewById<StyledPlayerControlView>(R.id.styled_player_control_view).isFullyVisible) {
                findViewById<ImageButton>(R.id.btn_rewind).visibility = View.VISIBLE
                findViewById<ImageButton>(R.id.btn_forward).visibility = View.VISIBLE
            } else {
                findViewById<ImageButton>(R.id.btn_rewind).visibility = View.GONE
                findViewById<ImageButton>(R.id.btn_forward).visibility = View.GONE
            }
        }
        findViewById<ImageButton>(R.id.btn_rewind).setOnClickListener {
            try {
                if (exoPlayer != null) {
                    // The position is in milliseconds; for example, one rewind from 25000 ms seeks
                    // to 15000 ms.
                    var position: Long = (exoPlayer?.currentPosition ?: return@setOnClickListener)
                    position -= 10 * 1000//10 sec rewind
                    exoPlayer?.seekTo(position)
                }
            } catch (e: Throwable) {

            }
        }
        findViewById<ImageButton>(R.id.btn_forward).setOnClickListener {
            try {
                if (exoPlayer != null) {
                    // Forward adds the same step; for example, 25000 ms becomes 35000 ms.
                    var position: Long = (exoPlayer?.currentPosition ?: return@setOnClickListener)
                    position += 10 * 1000//10 sec forward
                    exoPlayer?.seekTo(position)
                }
            } catch (e: Throwable) {

            }
        }

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) enterFullScreen(this, findViewById<PlayerView>(R.id.player_view))
    }

    /**
     * A DPAD_CENTER press while the controls are not fully visible only shows them and consumes
     * the key. Any other key, or a press while the controls are already showing, goes to the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (!findViewById<StyledPlayerControlView>(R.id.styled_player_control_view).isFullyVisible && keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            findViewById<StyledPlayerControlView>(R.id.styled_player_control_view).show()
            return true
        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * From API 24 (N) up, the player is set up here on every start. Below that, onStart sets it up
     * only if none exists yet, and onResume calls initializePlayer again, which then just resumes
     * playback.
     */
    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT >= Build.VERSION_CODES.N || exoPlayer == null) {
            initializePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        if (Util.SDK_INT < Build.VERSION_CODES.N || exoPlayer == null) {
            initializePlayer()
        }
    }

    /**
     * Playback is halted here below API 24 and in onStop from 24 up, matching where each level
     * starts it.
     */
    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT < Build.VERSION_CODES.N) {
            releasePlayer()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            releasePlayer()
        }
    }

    /**
     * Only clears playWhenReady, so the player and its media stay in memory and initializePlayer
     * can resume them; the actual release happens in onDestroy.
     */
    private fun releasePlayer() {
        exoPlayer?.playWhenReady = false
    }

    /**
     * The field is cleared after release, so any later call through exoPlayer?. becomes a no-op.
     */
    override fun onDestroy() {
        exoPlayer?.playWhenReady = false
        exoPlayer?.release()
        exoPlayer = null
        super.onDestroy()
    }

    companion object {
        /**
         * Packs the stream into extras with toBundle; onCreate reads it back with
         * CatchupStream.fromBundle.
         */
        fun start(context: Context, catchupStream: CatchupStream) {
            val intent = Intent(context, StreamExoPlayerActivity::class.java)
            intent.putExtras(catchupStream.toBundle())
            context.startActivity(intent)
        }
    }
}
