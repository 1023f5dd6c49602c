/*
 * Plays a catch-up stream full screen with libVLC and gives it its own play/pause, seek and track
 * controls. The start helper packs a CatchupStream into intent extras. onCreate unpacks it, builds
 * the LibVLC instance and player, starts playback and wires up the views. Player events become
 * LiveData values for playing, buffering, duration and position, and their observers redraw the
 * toggle icon, time labels, seek bar and spinner. A one-shot timer, started on time ticks, hides
 * the controller overlay, and taps or regained window focus bring it back; onStop pauses, and
 * onDestroy cancels any pending retry before releasing the player and then the library.
 */
package com.briletra.player

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.briletra.home.enterFullScreen
import com.briletra.repository.models.ProfileUser
import com.briletra.repository.models.epg.CatchupStream
import com.briletra.repository.showToast
import com.briletra.settings.UserHelper
import com.briletra.utils.MyUtils
import com.briletra.repository.CONSTANTS

import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.util.VLCVideoLayout

class CatchupPlayerActivity : AppCompatActivity(), View.OnClickListener {

    var libVLC: LibVLC? = null
    var mediaPlayer: MediaPlayer? = null
    /**
     * Holds the delayed recreate posted on a playback error, so onDestroy can cancel it.
     */
    private val retryHandler = Handler()

    /**
     * Becomes true once the seek bar shows a position above zero; after that, buffering no longer
     * brings the spinner back.
     */
    private var hasPlayedOnce = false
    private var hasUpdatedAspectRatio = false

    private val isBuffering = MutableLiveData(false)
    private val isPlaying = MutableLiveData(false)

    private val duration = MutableLiveData(0L)
    private val position = MutableLiveData(0L)
    /**
     * True while a hide of the controller is already posted, so time ticks don't stack up more
     * hides.
     */
    private var hidingAssigned: Boolean = false
    /**
     * Set once a nonzero video width has been seen, so the resolution lookup runs only once.
     */
    private var resolutionSet = false
    lateinit var user: ProfileUser

    companion object {
        fun start(context: Context, catchupStream: CatchupStream) {
            context.startActivity(
                Intent(
                    context, CatchupPlayerActivity::class.java
                ).apply {
                    // onCreate reads these extras back with CatchupStream.fromBundle.
                    putExtras(catchupStream.toBundle())
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movie_player)
        user = UserHelper.getCurrentUser(this)
        findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.VISIBLE
        // If the extras don't decode, onCreate returns here, so no player is built and no
        // listeners are wired.
        val catupStr = CatchupStream.fromBundle(intent.extras) ?: return
        MyUtils.log("catupStr " + catupStr.link)
        findViewById<TextView>(R.id.tv_name).text = catupStr.title
        try {
            libVLC = LibVLC(this)
            mediaPlayer = MediaPlayer(libVLC!!)
        } catch (t: Throwable) {
            showToast(R.string.error)
            finish()
            return
        }

        // A null link becomes an empty string, which libVLC is left to fail on.
        val media = getMedia(catupStr.link ?: "")
        mediaPlayer?.setMedia(media)

        // The player keeps the media once it is set, so this local handle is released right away.
        media.release()
        mediaPlayer?.play()
        mediaPlayer?.attachViews(findViewById(R.id.video_layout), null, true, false)

        findViewById<TextView>(R.id.btn_audio_track).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_video_track).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_subtitle_track).setOnClickListener(this)
        findViewById<VLCVideoLayout>(R.id.video_layout).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_display_setting).setOnClickListener(this)
        findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<ImageButton>(R.id.btn_toggle).setOnClickListener {
            // A null or false value counts as not playing, so a tap starts playback.
            when (isPlaying.value) {
                true -> mediaPlayer?.pause()
                else -> mediaPlayer?.play()
            }
        }
        findViewById<ImageButton>(R.id.btn_rewind).setOnClickListener { rewind(null) }
        findViewById<ImageButton>(R.id.btn_forward).setOnClickListener { forward(null) }

        isPlaying.observe(this) {
            when (it) {
                true -> {
                    findViewById<ImageButton>(R.id.btn_toggle)?.setImageResource(R.drawable.ic_pause)
                }

                else -> {
                    findViewById<ImageButton>(R.id.btn_toggle)?.setImageResource(R.drawable.ic_play)
                }
            }
            updateSizes()
        }

        position.observe(this) {
            findViewById<TextView>(R.id.tv_position)?.text = MyUtils.formatMillis(it)
            // Progress is in milliseconds, the same unit as the one-hour maximum set below.
            findViewById<SeekBar>(R.id.seek_bar)?.progress = it.toInt()
            // Elvis binds tighter than the comparison, so this reads as (progress or 0) > 0.
            if (findViewById<SeekBar>(R.id.seek_bar)?.progress ?: 0 > 0)
                hasPlayedOnce = true
        }

        duration.observe(this) {
            // The seek bar always spans one hour, whatever length the player reports
	        findViewById<TextView>(R.id.tv_duration)?.text = MyUtils.formatMillis(3_600_000L)
	        findViewById<SeekBar>(R.id.seek_bar)?.max = 3_600_000
        }

        isBuffering.observe(this) {
            // Before the first real position, buffering shows the spinner; after it, any update
            // hides the spinner, whatever its value.
            if (it && !hasPlayedOnce) {
                findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.VISIBLE
            } else if (hasPlayedOnce) {
                findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.INVISIBLE
            }
        }

        val seekBar = findViewById<SeekBar>(R.id.seek_bar)
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    try {
                        // Progress maps straight to milliseconds, so dragging to 1_800_000 seeks
                        // to 30 minutes in; errors from the player are swallowed.
                        mediaPlayer?.time = progress.toLong()
                    } catch (t: Throwable) {
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })


        mediaPlayer?.setEventListener { event ->
            when (event.type) {
                MediaPlayer.Event.EncounteredError -> {
                    MyUtils.showToast(this, R.string.stream_unreadable)
                    // After a 5 s delay the activity is recreated, which reruns onCreate with the
                    // same intent and so retries the stream.
                    retryHandler
                        .postDelayed({
                            try {
                                recreate()
                            } catch (t: Throwable) {
                            }
                        }, 5000)
                }

	            MediaPlayer.Event.LengthChanged -> {
		            MyUtils.log("Length changed... length \${mediaPlayer.length} position \${mediaPlayer.position}")
		            // postValue is used so these updates reach the main-thread observers whatever
		            // thread delivers the event.
		            duration.postValue(mediaPlayer?.length)
	            }

                MediaPlayer.Event.Playing -> {
		
		            isPlaying.postValue(true)
		
		            duration.postValue(mediaPlayer?.length)
		            // The aspect ratio is applied only on the first Playing event, so later
		            // changes the user makes are not overwritten.
		            if (!hasUpdatedAspectRatio) {
			            PlayerUtils.updateAspectRatio(this, mediaPlayer)
			            hasUpdatedAspectRatio = true
		            }
		
	            }
                MediaPlayer.Event.Paused -> isPlaying.postValue(false)
                MediaPlayer.Event.Stopped -> isPlaying.postValue(false)
                MediaPlayer.Event.EndReached -> isPlaying.postValue(false)
                MediaPlayer.Event.TimeChanged -> {
                    var mediaWidth: Int? = null
	                position.postValue(mediaPlayer?.time)
                    // Each tick arms the auto-hide timer only if none is pending, so the overlay
                    // hides one timeout after playback or the last hide.
                    hideControllerOnTimout()
                    if (!resolutionSet) {
                        // A null track or a width of 0 leaves resolutionSet false, so a later tick
                        // tries again.
                        mediaWidth = mediaPlayer?.currentVideoTrack?.width
                        if (mediaWidth != null) {
                            if (mediaWidth != 0) {
                                MyUtils.getProperResLogo(mediaWidth)
                                resolutionSet = true
                            }
                        }
                    }
                }

                else -> {
                }
            }

            // Any event other than Buffering clears the buffering flag, but only once playback has
            // shown progress.
            if (event.type == MediaPlayer.Event.Buffering) {
                isBuffering.postValue(true)
            } else {
                if (hasPlayedOnce)
                    isBuffering.postValue(false)
            }
        }

        enterFullScreen(this, findViewById<VLCVideoLayout>(R.id.video_layout)!!)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_audio_track -> {
                PlayerUtils.showAudioTrackDialog(this, mediaPlayer)
            }

            R.id.btn_video_track -> {
                PlayerUtils.showVideoTrackDialog(this, mediaPlayer)
            }

            R.id.btn_subtitle_track -> {
                PlayerUtils.showSubtitlesTrackDialog(this, mediaPlayer)
            }

            R.id.video_layout -> {
                findViewById<FrameLayout>(R.id.custom_controller).visibility =
                    when (findViewById<FrameLayout>(R.id.custom_controller).visibility != View.INVISIBLE) {
                        true -> {
                            View.INVISIBLE
                        }

                        else -> View.VISIBLE
                    }
                // Focus goes to the play/pause button, so remote or keyboard input lands on the
                // controls.
                findViewById<ImageButton>(R.id.btn_toggle).requestFocus()
            }

            R.id.btn_display_setting -> {
                PlayerUtils.showDisplayDialog(this, mediaPlayer)
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // When the window regains focus, the controller is shown and full screen is applied again,
        // since system bars may have reappeared.
        if (hasFocus) {
            findViewById<FrameLayout>(R.id.custom_controller)?.visibility = View.VISIBLE
            enterFullScreen(this, findViewById<VLCVideoLayout>(R.id.video_layout)!!)
        } else {
            findViewById<FrameLayout>(R.id.custom_controller)?.visibility = View.INVISIBLE
        }

    }

    private fun updateSizes() {
    }

    private fun hideControllerOnTimout() {
        if (!hidingAssigned) {
            Handler(mainLooper)
                .postDelayed({
                    findViewById<FrameLayout>(R.id.custom_controller)?.visibility =
                        View.INVISIBLE
                    // Clearing the flag lets the next time tick arm a new hide.
                    hidingAssigned = false
                    enterFullScreen(this, findViewById<VLCVideoLayout>(R.id.video_layout)!!)
                }, CONSTANTS.CONTROLLER_TIMEOUT)
            hidingAssigned = true
        }
    }

    /**
     * Shifts playback by len milliseconds from the current time and clamps at zero: at 30000 ms, a
     * rewind of -50000 gives -20000, which becomes 0. No upper clamp is applied.
     */
    fun seek(len: Long) {
        var curPos = mediaPlayer?.time ?: 0L
        curPos += len
        if (curPos < 0) curPos = 0
        try {
            mediaPlayer?.time = curPos
        } catch (t: Throwable) {
            MyUtils.log("errrr " + t.message)
        }

    }

    private fun forward(millis: Long?) {
        // With no argument this jumps 50 seconds either way.
        seek(millis ?: 50000)
    }

    private fun rewind(millis: Long?) {
        seek(millis ?: -50000)
    }


    private fun getMedia(url: String): Media {
        // libVLC is non-null here, because onCreate returns before this call if creating it
        // failed.
        return libVLC!!.let {
            Media(it, Uri.parse(url))
        }
    }

    override fun onStop() {
        super.onStop()
        // Playback is paused, not stopped, so the player and its position survive until onDestroy.
        mediaPlayer?.pause()
    }

    /**
     * The player is stopped, detached from its views and released in that order, then the library
     * is released. Any failure during this is ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        MyUtils.log("onDestroy")
        // Pending recreate callbacks are dropped so none runs after this activity is destroyed.
        retryHandler.removeCallbacksAndMessages(null)
        try {
            mediaPlayer?.stop()
            mediaPlayer?.detachViews()
            mediaPlayer?.release()
            libVLC?.release()
        } catch (t: Throwable) {
        }
    }

}
