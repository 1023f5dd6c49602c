/*
 * Plays one YouTube video full screen behind a custom overlay of controls. The player view starts
 * with its own controls turned off, and this activity is registered as its listener. Library
 * callbacks post into three LiveData fields (state, length, position), and observers set up in
 * onCreate redraw the seek bar, time labels, play/pause icon and buffering spinner from them. The
 * buttons do nothing until onReady stores the player. One main-looper handler schedules hiding the
 * controller, and isLocked blocks both back navigation and tap-to-show.
 */
package com.briletra

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.SeekBar

import androidx.lifecycle.MutableLiveData

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.loadOrCueVideo
import com.briletra.base.BaseActivity
import com.briletra.home.enterFullScreen
import com.briletra.home.toQualityString
import com.briletra.player.R
import com.briletra.player.databinding.ActivityYoutubePlayerBinding
import com.briletra.utils.MyUtils

class YoutubePlayerActivity : BaseActivity(), YouTubePlayerListener {
    companion object {
        private const val KEY_VIDEO_ID = "video_id"
        /**
         * The id travels as an intent extra that onCreate reads back, falling back to an empty
         * string when it is missing.
         */
        fun launch(context: Context, videoId: String) {
            val intent = Intent(context, YoutubePlayerActivity::class.java)
            intent.putExtra(KEY_VIDEO_ID, videoId)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityYoutubePlayerBinding
    lateinit var handler: Handler
    private var player: YouTubePlayer? = null
    private var videoId: String = ""
    private var ended = false
    private var isLocked = false

    /**
     * Callbacks write these fields with postValue, so the observers in onCreate always run on the
     * main thread and see only the latest posted value.
     */
    private val state = MutableLiveData(PlayerConstants.PlayerState.PAUSED)
    private val length = MutableLiveData(0f)
    private val position = MutableLiveData(0f)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYoutubePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        enterFullScreen(binding.root)
        handler = Handler(mainLooper)

        videoId = intent.getStringExtra(KEY_VIDEO_ID) ?: ""
        // Registering the view as a lifecycle observer lets it follow this activity's lifecycle
        // events.
        lifecycle.addObserver(binding.youtubePlayerView)
        // controls(0) turns off the embedded player's own controls, so the overlay in
        // binding.included is the only way to drive playback.
        val options = IFramePlayerOptions.Builder()
            .rel(0)
            .ccLoadPolicy(0)
            .ivLoadPolicy(3)
            .controls(0)
            .build()
        // Passing this as the listener routes every player callback to the overrides at the bottom
        // of the class.
        binding.youtubePlayerView.initialize(this, options)

        binding.included.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.clickSink.setOnClickListener {
            if (!isLocked) {
                showController()
            }

        }
        binding.included.customController.setOnClickListener {
            hideController()
        }

        binding.included.btnForward.setOnClickListener {
            // position is in seconds, as delivered by onCurrentSecond, so at 42.5 this seeks to
            // 52.5; a null position or player makes the tap a no-op.
            position.value?.plus(10)?.let { it1 ->
                player?.seekTo(
                    it1
                )
            }
        }
        binding.included.btnRewind.setOnClickListener {
            position.value?.minus(10)?.let { it1 ->
                player?.seekTo(
                    it1
                )
            }
        }
        // The ended check comes first, so after ENDED the button restarts from zero instead of
        // resuming.
        binding.included.btnToggle.setOnClickListener {
            if (ended) {
                ended = false
                player?.seekTo(0f)
                player?.play()
            } else if (state.value == PlayerConstants.PlayerState.PLAYING) {
                showTitleHider()
                player?.pause()
            } else {
                player?.play()
            }
        }

        position.observe(this) {
            // Converts seconds into a percentage for the seek bar; for example, 30 of 120 seconds
            // gives 0.25 and progress 25.
            val percentage = it / (length.value ?: 0f)
            binding.included.seekBar.progress = (percentage * 100).toInt()
            // formatMillis takes milliseconds, so the position in seconds is scaled by 1000.
            binding.included.tvPosition.text = MyUtils.formatMillis((it * 1000).toLong())
            // Within the last two seconds of the video
            if (it > 0f && (length.value ?: 0f) > 0f && it + 2 >= (length.value ?: 0f)) {
                // With a length of 300, a position of 298.5 qualifies because 298.5 + 2 ≥ 300.
                notAboutToEnd = true
                showTitleHider()
            }
            // This runs on every position tick, but the flag check inside lets only one delayed
            // hide be scheduled until showController clears it.
            hideControllerAfterTimeout()
        }

        binding.included.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // This maps the percent back to seconds; for example, progress 40 on a 200-second
                // video seeks to 80.
                val pos = (length.value ?: 0f) * (seekBar?.progress?.div(100f) ?: 0f)
                player?.seekTo(pos)
            }
        })
        length.observe(this) {
            binding.included.tvDuration.text = MyUtils.formatMillis((it * 1000).toLong())
        }


        state.observe(this) {
            when (it) {
                PlayerConstants.PlayerState.BUFFERING -> {
                    showBuffering()
                }

                PlayerConstants.PlayerState.UNKNOWN -> {
                }

                PlayerConstants.PlayerState.UNSTARTED -> {
                }

                // The toggle button reads this flag to decide whether to restart.
                PlayerConstants.PlayerState.ENDED -> {
                    ended = true
                }

                PlayerConstants.PlayerState.PLAYING -> {
                    ended = false
                    hideBuffering()
                    binding.included.btnToggle.setImageResource(R.drawable.pause)
                }

                PlayerConstants.PlayerState.PAUSED -> {
                    hideBuffering()
                    binding.included.btnToggle.setImageResource(R.drawable.play)
                }

                PlayerConstants.PlayerState.VIDEO_CUED -> {
                }

                null -> {}
            }
        }

        MyUtils.showToast(this, "Loading Please wait")
    }

    override fun onBackPressed() {
        if (!isLocked) {
            super.onBackPressed()
        } else {
            MyUtils.showToast(this, "Locked")
        }
    }

    /**
     * Hiding the controller here matters because, while locked, clickSink taps no longer bring it
     * back and back presses are refused.
     */
    private fun lock() {
        isLocked = true
        hideController()
    }

    private fun unlock() {
        isLocked = false
    }


    private var resumed = false

    private var assingedControllerHiding = false
    private var assingedTitleHiderHiding = false

    private fun showController() {
        binding.included.customController.visibility = View.VISIBLE
        // Passing null removes every pending runnable on this handler, including a scheduled hide.
        // Resetting the flag lets the next position tick schedule a fresh hide.
        handler.removeCallbacksAndMessages(null)
        assingedControllerHiding = false
    }

    private fun hideController() {
        binding.included.customController.visibility = View.GONE
    }

    private var firstTime = true
    private fun showBuffering() {
        binding.pbBuffering.visibility = View.VISIBLE
    }

    private fun hideBuffering() {
        binding.pbBuffering.visibility = View.GONE
    }

    private fun hideControllerAfterTimeout() {
        if (!assingedControllerHiding) {
            assingedControllerHiding = true
            // Four seconds after the first tick following showController, the overlay is hidden
            // again.
            handler.postDelayed({ hideController() }, 4000)
        }
    }

    private var notAboutToEnd = false


    private fun showTitleHider() {
        assingedTitleHiderHiding = false
    }


    override fun onApiChange(youTubePlayer: YouTubePlayer) {
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        // onCurrentSecond reports elapsed seconds; postValue hands the value to the position
        // observer on the main thread.
        position.postValue(second)
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
        // Any player error ends the screen after the toast.
        MyUtils.showToast(this, R.string.error)
        finish()
    }

    override fun onPlaybackQualityChange(
        youTubePlayer: YouTubePlayer,
        playbackQuality: PlayerConstants.PlaybackQuality,
    ) {
        binding.included.tvRes.text = playbackQuality.toQualityString()
    }

    override fun onPlaybackRateChange(
        youTubePlayer: YouTubePlayer,
        playbackRate: PlayerConstants.PlaybackRate,
    ) {
    }

    override fun onReady(youTubePlayer: YouTubePlayer) {
        player = youTubePlayer
        // The player is only usable from here on. loadOrCueVideo uses the lifecycle to choose
        // between loading and only cueing the video, starting at 0 seconds.
        youTubePlayer.loadOrCueVideo(lifecycle, videoId, 0f)
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        // this.state is needed because the parameter has the same name as the field.
        this.state.postValue(state)
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        length.postValue(duration)
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
    }

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
    }
}
