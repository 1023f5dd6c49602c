/*
 * Plays a list of series episodes with LibVLC, or hands the current episode to a connected Cast
 * session, stepping through the list by the index position. onCreate reads the episodes and start
 * index from the intent extras, wires the controls and LiveData observers, and registers LibVLC
 * event and network listeners before calling playCurrent. Player events flow into the isBuffering,
 * isPlaying, duration and elapsed LiveData, whose observers update the controller and periodically
 * save and broadcast watch progress. The end of an episode starts a countdown that advances to the
 * next one. Losing the network shows a blocking dialog, and its return recreates the activity at
 * the same index.
 */
package com.briletra.player

import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.briletra.chromecast.CastUtils
import com.briletra.chromecast.MyExpandedController
import com.briletra.common.PlayerBaseActivity
import com.briletra.common.Prefs
import com.briletra.repository.RetrofitClient
import com.briletra.repository.models.ProfileUser
import com.briletra.repository.models.seriesInfo.Episode
import com.briletra.repository.models.seriesInfo.Episodes
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.repository.showToast
import com.briletra.home.enterFullScreen
import com.briletra.settings.UserHelper
import com.briletra.utils.MyUtils
import com.briletra.repository.CONSTANTS

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.util.VLCVideoLayout

class SeasonPlayerActivity : PlayerBaseActivity(), View.OnClickListener {

    /**
     * Filled by CastUtils.setupCast; null means no Cast context, and playCurrent then plays
     * locally.
     */
    private var mCastContext: CastContext? = null
    /**
     * Owns the native LibVLC instance; mediaPlayer is built from it, so it is released last in
     * onDestroy.
     */
    private var libVLC: LibVLC? = null
    var mediaPlayer: MediaPlayer? = null
    /**
     * Index into episodes of the episode being played; next and previous move it by one.
     */
    var position = 0
    /**
     * Countdown to the next episode; kept so a new end or onDestroy can cancel it.
     */
    var cTimer: CountDownTimer? = null
    /**
     * Subtitle lookup keys, filled per episode by getCurrentMedia and read by downloadSubtitle.
     */
    private var tmdbId = ""
    private var season_num = ""
    private var episode_num = ""
    /**
     * Despite its name, holds the time in milliseconds of the last progress save, used to limit
     * saves to one per three seconds.
     */
    private var lastKeyDownTime = 0L
    /**
     * True while a delayed controller hide is pending, so only one is queued at a time.
     */
    private var hidingAssigned = false
    /**
     * Non-null while the lost-network dialog is showing; onAvailable restarts playback only in
     * that case.
     */
    private var networkFrag: NetworkFragment? = null
    lateinit var episodes: ArrayList<Episode>
    /**
     * Player state exposed as LiveData; event callbacks use postValue and the observers in
     * onCreate update the views.
     */
    private val isBuffering = MutableLiveData(false)
    private val isPlaying = MutableLiveData(false)
    private val duration = MutableLiveData(0L)
    private val elapsed = MutableLiveData(0L)
    lateinit var user: ProfileUser
    /**
     * Stays false until the first Playing event of an episode has applied any saved resume point;
     * progress is not saved before then.
     */
    var hasCheckedForResume = false
    /**
     * Set once a length above 1 ms is seen; until then the buffering spinner is never hidden.
     */
    private var hasPlayedOnce = false
    private var hasUpdatedAspectRatio = false
    var series_id = ""
    /**
     * Thumbnail passed to the Cast media info built in playOnChromeCast.
     */
    var defaultThumb = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_season_player)
        CastUtils.setupCast(this) { mCastContext = it }
        user = UserHelper.getCurrentUser(this)
        // Without episodes in the extras, onCreate returns here, before the player, views and
        // listeners are set up.
        episodes = Episodes.fromBundle(intent.extras) ?: run {
            return
        }
        // Read from the extras, which onAvailable overwrites with the current index before
        // recreate so playback resumes at the same episode.
        position = intent.extras?.getInt("position", 0) ?: 0
        series_id = intent.extras?.getString("series_id") ?: ""
        defaultThumb = intent.extras?.getString("default_thumb") ?: ""

        // If LibVLC cannot be created, the screen closes.
        try {
            // Any failure creating LibVLC, the player or the user agent ends up in the catch
            // below, which shows an error and closes the screen.
            libVLC = LibVLC(this)
            mediaPlayer = MediaPlayer(libVLC)
            val agent = Prefs.getAgent(this)
            libVLC?.setUserAgent(agent, agent)
        } catch (e: Throwable) {
            showToast(this, R.string.error)
            finish()
            return
        }

        findViewById<TextView>(R.id.btn_audio_track).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_video_track).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_subtitle_track).setOnClickListener(this)
        findViewById<VLCVideoLayout>(R.id.video_layout).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_display_setting).setOnClickListener(this)
        findViewById<ImageButton>(R.id.btn_previous).setOnClickListener(this)
        findViewById<ImageButton>(R.id.btn_next).setOnClickListener(this)
        findViewById<ImageButton>(R.id.btn_toggle).setOnClickListener(this)
        findViewById<ImageView>(R.id.btn_back).setOnClickListener { onBackPressed() }
        // Small buttons step 10 seconds (null picks the default in rewind and forward); the _60
        // buttons step 60 seconds.
        findViewById<ImageButton>(R.id.btn_rewind).setOnClickListener { rewind(null) }
        findViewById<ImageButton>(R.id.btn_rewind_60).setOnClickListener { rewind(-60000L) }
        findViewById<ImageButton>(R.id.btn_forward).setOnClickListener { forward(null) }
        findViewById<ImageButton>(R.id.btn_forward_60).setOnClickListener { forward(60000L) }

        isPlaying.observe(this) {
            if (it) {
                findViewById<ImageButton>(R.id.btn_toggle)?.setImageResource(R.drawable.ic_pause)
            } else {
                findViewById<ImageButton>(R.id.btn_toggle)?.setImageResource(R.drawable.ic_play)
            }
            updateSizes()
        }
        // Runs on every TimeChanged update, setting the position label and the seek bar, which
        // both use milliseconds.
        elapsed.observe(this) { _elapsed ->
            findViewById<TextView>(R.id.tv_position)?.text = MyUtils.formatMillis(_elapsed)
            findViewById<SeekBar>(R.id.seek_bar)?.progress = _elapsed.toInt()
            // Saving waits for the resume check so that early time updates near zero do not
            // overwrite the stored position before it is applied.
            if (!hasCheckedForResume) return@observe
            val current = System.currentTimeMillis()
            // Saves at most once every three seconds; progress is stored in whole seconds under
            // the key title plus id, e.g. 125400 ms becomes 125.
            if (current - lastKeyDownTime > 3000L) {
                try {
                    Prefs.put(this, (currentEpisode!!.title + currentEpisode!!.id), _elapsed / 1000L)
                } catch (_: Throwable) {
                }
                MyUtils.log("putting progress...")
                lastKeyDownTime = current
                // The broadcast carries the list index, the progress in seconds and the episode
                // title so that another screen can refresh that episode's progress.
                sendBroadcast(Intent("com.app.refresh_episode").apply {
                    putExtra("position", position)
                    putExtra("progress", (_elapsed / 1000L).toInt())
                    putExtra("episode_name", currentEpisode?.title)
                })
            }

        }
        // The seek bar maximum is the length in milliseconds, matching the progress set from
        // elapsed.
        duration.observe(this) { _duration ->
            findViewById<TextView>(R.id.tv_duration)?.text = MyUtils.formatMillis(_duration)
            findViewById<SeekBar>(R.id.seek_bar)?.max = _duration.toInt()
            if (_duration > 1L) {
                hasPlayedOnce = true
            }
        }
        isBuffering.observe(this) {
            if (it) {
                findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.VISIBLE
            } else {
                // The spinner is only hidden once hasPlayedOnce is true, so it stays visible until
                // the first real length arrives.
                if (hasPlayedOnce) {
                    findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.INVISIBLE
                }
            }

        }

        findViewById<SeekBar>(R.id.seek_bar).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    try {
                        // Only user drags seek; progress is already in milliseconds, so it maps
                        // straight to the player time.
                        mediaPlayer?.time = progress.toLong()
                    } catch (_: Throwable) {
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })

        // postValue queues each update onto the main thread, so the LiveData stays consistent
        // whichever thread delivers the event.
        mediaPlayer?.setEventListener { it ->
            when (it.type) {
                MediaPlayer.Event.LengthChanged -> {
                    duration.postValue(mediaPlayer?.length)
                }

                MediaPlayer.Event.TimeChanged -> {
                    elapsed.postValue(mediaPlayer?.time)
                    // Every time update asks for a controller hide; hideControllerOnTimeout
                    // ignores the call while one is already pending.
                    hideControllerOnTimeout()
                }
                // Shows the offline label on any player error, and changes its text to the
                // no-network note only when checkConnection reports less than 1.
                MediaPlayer.Event.EncounteredError -> {
                    findViewById<TextView>(R.id.tv_offline).visibility = View.VISIBLE
                    if (MyUtils.checkConnection(this) < 1) {
                        findViewById<TextView>(R.id.tv_offline)?.text =
                            getString(R.string.no_net_note)
                    }
                }
                // At the end of an episode a countdown starts; its onFinish moves to the next one.
                MediaPlayer.Event.EndReached -> {
                    nextOnDelay()
                }
                // Playing resets the offline label to its default text and hides it, since
                // playback recovered.
                MediaPlayer.Event.Playing -> {
                    findViewById<TextView>(R.id.tv_offline).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_offline)?.text = getString(R.string.ch_offline)
                    isPlaying.postValue(true)
                    duration.postValue(mediaPlayer?.length)
                    // The aspect ratio is applied only on the first Playing event of this activity
                    // instance.
                    if (!hasUpdatedAspectRatio) {
                        PlayerUtils.updateAspectRatio(this, mediaPlayer)
                        hasUpdatedAspectRatio = true
                    }
                    if (!hasCheckedForResume) {
                        // Saved progress is in seconds; the resume seek happens once per episode
                        // because getCurrentMedia clears hasCheckedForResume.
                        val progress = currentEpisode?.let { Prefs.getProgress(this, it) }
                        // Resumes only if at least 30 s would remain, e.g. saved 600 s in a
                        // 2,000,000 ms episode gives 630000 < 2000000, so it seeks to 600000; with
                        // a length of 620000 it starts from the beginning; with no length the
                        // fallback is always larger, so it resumes.
                        progress?.let { last_played ->
                            if ((last_played * 1000L) + 30000L < mediaPlayer?.length ?: (40000L + (last_played * 1000L))) {
                                //can resume
                                mediaPlayer?.time = last_played * 1000L
                            }
                        }
                        hasCheckedForResume = true
                    }
                    // The resolution badge is picked from the video width and only set when both
                    // dimensions are known and non-zero.
                    val mWidth = mediaPlayer?.currentVideoTrack?.width
                    val mHeight = mediaPlayer?.currentVideoTrack?.height
                    if (mWidth != null && mWidth != 0 && mHeight != null && mHeight != 0) {
                        val resId = MyUtils.getProperResLogo(mWidth)
                        findViewById<ImageView>(R.id.iv_resolution).setImageResource(resId)
                    }
                }
                MediaPlayer.Event.Paused -> {
                    isPlaying.postValue(false)
                }
                MediaPlayer.Event.Stopped -> {
                    isPlaying.postValue(false)
                }
            }
            // Any non-Buffering event ends the buffering state, but only after hasPlayedOnce,
            // matching the observer's rule.
            if (it.type == MediaPlayer.Event.Buffering) {
                isBuffering.postValue(true)
            } else {
                if (hasPlayedOnce) {
                    isBuffering.postValue(false)
                }
            }
        }

        // Watched time and a series refresh broadcast are recorded each time the activity is
        // created, before the first episode starts.
        enterFullScreen(this, findViewById(R.id.video_layout))
        DatabaseHandler.putWatchedTime(this, series_id)
        sendBroadcast(Intent("com.app.refreshed_series"))
        playCurrent()
        // Registering the default network callback reports the current network at once through
        // onAvailable; networkFrag is still null then, so nothing restarts.
        val connectivityManager =
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && connectivityManager != null) {
            connectivityManager.registerDefaultNetworkCallback(networkListener)
        }
        // showOrHidePiP sets the button's visibility before the click handler is attached.
        val btnPiP = findViewById<ImageButton>(R.id.btn_pip)
        MyUtils.showOrHidePiP(btnPiP)
        findViewById<ImageButton>(R.id.btn_pip).setOnClickListener {
            // Picture-in-picture needs API 24 and the system feature; otherwise the click hides
            // the button.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager.hasSystemFeature(
                    PackageManager.FEATURE_PICTURE_IN_PICTURE
                )
            ) {
                try {
                    val rw = Icon.createWithResource(this, R.drawable.ic_rw_60)
                    val play_pause = Icon.createWithResource(this, R.drawable.ic_play)
                    val ffw = Icon.createWithResource(this, R.drawable.ic_ff_60)
                    // Remote actions exist only from API 26, so on 24 and 25 the list stays empty;
                    // the toggle action always shows the play icon.
                    val actions = arrayListOf<RemoteAction>()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        actions.add(RemoteAction(rw, "Rewind", "Rewind", pRew))
                        actions.add(RemoteAction(play_pause, "Toggle", "Toggle playback", pToggle))
                        actions.add(RemoteAction(ffw, "Forward", "Fast Forward", pffw))
                    }
                    // Above API 29 the actions are passed while entering; from 26 to 29 the window
                    // enters first and the actions are set afterwards by the block below.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        enterPictureInPictureMode(
                            PictureInPictureParams
                                .Builder()
                                .setActions(actions)
                                .build()
                        )
                    } else {
                        enterPictureInPictureMode()
                    }
                    if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        setPictureInPictureParams(
                            PictureInPictureParams.Builder().setActions(actions).build()
                        )
                    }
                } catch (e: Throwable) {
                }
            } else {
                findViewById<ImageButton>(R.id.btn_pip).visibility = View.GONE
            }
        }
    }

    /**
     * Shows a countdown of Prefs.getDelaySecs seconds, ticking each second, then advances as if
     * next was pressed.
     */
    private fun nextOnDelay() {
        val delay = Prefs.getDelaySecs(this)
        // Any earlier countdown is cancelled first, so repeated end events never start two
        // advances.
        cTimer?.run {
            cancel()
            cTimer = null
        }
        cTimer = object : CountDownTimer(delay * 1000L, 1000L) {
            // The label shows whole seconds left by integer division, e.g. 4999 ms displays 4.
            override fun onTick(millisUntilFinished: Long) {
                findViewById<TextView>(R.id.tv_seeking).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_seeking).text =
                    getString(R.string.next_episode_starts, millisUntilFinished / 1000L)
            }

            // Time and length are reset to zero before advancing, so the bar does not show the old
            // episode's values.
            override fun onFinish() {
                try {
                    elapsed.postValue(0L)
                    duration.postValue(0L)
                    findViewById<TextView>(R.id.tv_seeking).visibility = View.GONE
                    onClick(findViewById(R.id.btn_next))
                } catch (_: Throwable) {
                }
            }
        }
        cTimer?.start()
    }

    /**
     * Episode currently shown, set by getCurrentMedia or playOnChromeCast from episodes[position];
     * used as the progress key and for resume.
     */
    private var currentEpisode: Episode? = null

    /**
     * Sends the current episode to the Cast receiver with autoplay on; it does nothing when the
     * session has no remote media client.
     */
    private fun playOnChromeCast() {
        currentEpisode = episodes[position]
        mCastContext?.let { mCastContext ->
            val castSession = mCastContext.sessionManager?.currentCastSession
            val remoteMediaClient = castSession?.remoteMediaClient ?: return
            val metadata = currentEpisode!!.toMediaInfo(this, defaultThumb)
            val loadRequest = MediaLoadRequestData.Builder()
                .setMediaInfo(metadata)
                .setAutoplay(true)
                .build()

            remoteMediaClient.load(loadRequest)
            // On the first status update it opens the expanded controller, unregisters itself and
            // closes this screen, so the hand-off happens once.
            remoteMediaClient.registerCallback(object : RemoteMediaClient.Callback() {
                override fun onStatusUpdated() {
                    startActivity(
                        Intent(
                            this@SeasonPlayerActivity,
                            MyExpandedController::class.java
                        )
                    )
                    remoteMediaClient.unregisterCallback(this)
                    finish()
                }

            })
        }
    }

    /**
     * Cast takes precedence: a connected session plays remotely and a connecting one only shows a
     * toast, so nothing plays locally in that case.
     */
    private fun playCurrent() {

        if (CastUtils.isConnected(mCastContext)) {
            playOnChromeCast()
            return
        }

        if (CastUtils.isConnecting(mCastContext)) {
            MyUtils.showToast(this, getString(R.string.cast_connecting))
            return
        }
        MyUtils.log("not connected... is ContextNull = ${mCastContext == null}")
        // Local playback: build the media, give it to the player and start it, then show the
        // controls and attach the video layout.
        val currentMedia = getCurrentMedia()
        mediaPlayer?.setMedia(currentMedia)
        // The local reference is released right after setMedia because the player keeps its own.
        currentMedia?.release()
        mediaPlayer?.play()
        try {
            showController()
            // Views are attached only when none are, so moving between episodes does not attach
            // the layout again.
            val vlcVout = mediaPlayer?.vlcVout
            if (vlcVout != null && !vlcVout.areViewsAttached()) {
                mediaPlayer?.attachViews(findViewById(R.id.video_layout), null, true, false)
            }
        } catch (_: Throwable) {
        }

        // Subtitle download runs after playback starts and uses the tmdbId, season and episode set
        // by getCurrentMedia.
        downloadSubtitle()
    }

    /**
     * Sets currentEpisode from position, clears the resume flag and the subtitle keys for the new
     * episode, and builds its stream media.
     */
    private fun getCurrentMedia(): Media? {
        currentEpisode = episodes[position]
        hasCheckedForResume = false
        tmdbId = ""
        season_num = ""
        episode_num = ""
        // The episode's own tmdb id wins; otherwise the series id saved under series_tmdb_id in
        // Prefs is used.
        tmdbId = currentEpisode!!.info?.tmdb_id
            ?: Prefs.getString(this, "series_tmdb_id")
        season_num = currentEpisode?.season ?: ""
        episode_num = currentEpisode?.episode_num ?: ""
        return currentEpisode?.let {
            // A stream URL needs both the container extension and the id; without them it returns
            // null and the title is left unchanged.
            if (it.container_extension != null && it.id != null) {
                findViewById<TextView>(R.id.tv_name).text = it.title
                getMedia(RetrofitClient.getEpisodeStream(user, it.id, it.container_extension))
            } else {
                null
            }
        }
    }

    /**
     * Routes clicks from the buttons registered in onCreate; next is also triggered by the
     * countdown's onFinish.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_next -> {
                // Next plays the following episode; on the last one it shows end of list and
                // leaves; previous does nothing at index 0.
                if (position + 1 < episodes.size) {
                    position++
                    playCurrent()
                } else if (position + 1 == episodes.size) {
                    showToast(this, R.string.end_of_list)
                    onBackPressed()
                }
            }
            R.id.btn_previous -> {
                if ((position - 1) >= 0) {
                    position--
                    playCurrent()
                }
            }
            R.id.btn_toggle -> {
                toggle()
            }
            R.id.btn_display_setting -> {
                PlayerUtils.showDisplayDialog(this, mediaPlayer)
            }
            R.id.video_layout -> {
                showController()
            }
            R.id.btn_audio_track -> {
                PlayerUtils.showAudioTrackDialog(this, mediaPlayer)
            }
            R.id.btn_video_track -> {
                PlayerUtils.showVideoTrackDialog(this, mediaPlayer)
            }
            R.id.btn_subtitle_track -> {
                PlayerUtils.showSubtitlesTrackDialog(this, mediaPlayer)
            }
        }
    }

    /**
     * Shows the controller and focuses the play/pause button so remote and D-pad input land on the
     * controls.
     */
    fun showController() {
        findViewById<FrameLayout>(R.id.custom_controller).visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.btn_toggle).requestFocus()
    }

    /**
     * Hides the controller and moves focus to the video layout, where a click brings the
     * controller back.
     */
    fun hideController() {
        findViewById<FrameLayout>(R.id.custom_controller)?.visibility = View.INVISIBLE
        findViewById<VLCVideoLayout>(R.id.video_layout).requestFocus()
    }

    /**
     * Gaining focus shows the controls and restores full screen; losing it hides them.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            showController()
            enterFullScreen(this, findViewById(R.id.video_layout))
        } else {
            hideController()
        }
    }

    /**
     * The hide is scheduled from the first time update after the previous one ran, not from the
     * last user action, so the delay does not restart when the user interacts.
     */
    private fun hideControllerOnTimeout() {
        if (!hidingAssigned) {
            Handler(mainLooper).postDelayed({
                hideController()
                hidingAssigned = false
                enterFullScreen(this, findViewById(R.id.video_layout))
            }, CONSTANTS.CONTROLLER_TIMEOUT)
            hidingAssigned = true
        }
    }

    /**
     * The overridden rewind and forward step 60 seconds; the private overloads below default to 10
     * seconds.
     */
    override fun rewind() {
        rewind(-60000L)
    }

    override fun forward() {
        forward(60000L)
    }

    private fun rewind(aChange: Long? = null) {
        seek(aChange ?: -10000L)
    }

    private fun forward(aChange: Long? = null) {
        seek(aChange ?: 10000L)
    }

    /**
     * Chooses pause or play from the last posted isPlaying value, which lags behind the player
     * until the Playing or Paused event is delivered.
     */
    override fun toggle() {
        if (isPlaying.value == true) {
            mediaPlayer?.pause()
        } else {
            mediaPlayer?.play()
        }
    }

    /**
     * Moves the play time by delta milliseconds, clamping the lower end at 0, e.g. at 4000 ms a 10
     * s rewind goes to 0.
     */
    private fun seek(delta: Long) {

        var new = (mediaPlayer?.time ?: 0L) + delta
        if (new < 0) {
            new = 0L
        }
        try {
            mediaPlayer?.time = new
        } catch (_: Throwable) {
        }
    }

    /**
     * Wraps a stream URL in a LibVLC Media bound to libVLC; the caller releases it after setMedia.
     */
    private fun getMedia(url: String): Media {
        return Media(libVLC, Uri.parse(url))
    }

    /**
     * Stopping the activity pauses playback; the player itself is only released in onDestroy.
     */
    override fun onStop() {
        super.onStop()
        try {
            mediaPlayer?.pause()
        } catch (e: Throwable) {
        }
    }

    /**
     * Tears down in dependency order: timer first so it cannot advance a destroyed screen, then
     * the player and its media, then LibVLC, then the network callback.
     */
    override fun onDestroy() {

        try {
            cTimer?.cancel()
        } catch (_: Throwable) {
        }
        try {
            // Views are detached and the media released before the player itself, which is freed
            // before the LibVLC instance it came from.
            mediaPlayer?.stop()
            mediaPlayer?.detachViews()
            mediaPlayer?.media?.release()
            mediaPlayer?.release()
        } catch (_: Throwable) {
        }
        try {
            libVLC?.release()
        } catch (_: Throwable) {
        }
        val connectivityManager =
            (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && connectivityManager != null) {
            try {
                connectivityManager.unregisterNetworkCallback(networkListener)
            } catch (_: Throwable) {
            }
        }
        super.onDestroy()
    }

    /**
     * Pauses and blocks the screen when the default network is lost, and rebuilds the activity
     * when it returns.
     */
    private val networkListener = object : ConnectivityManager.NetworkCallback() {
        // Acts only when a lost-network dialog is showing; the restart runs on the main thread
        // because network callbacks are not delivered there.
        override fun onAvailable(network: Network) {
            networkFrag?.let {
                try {
                    it.dismiss()
                    networkFrag = null
                } catch (e: Throwable) {
                }

                // Restart the activity at the current episode once the network is back
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        mediaPlayer?.release()
                    } catch (_: Throwable) {
                    }
                    // Storing the current index in the intent makes the recreated onCreate
                    // continue with the same episode.
                    intent.putExtra("position", position)
                    recreate()
                }
            }
        }

        // Pauses and shows a dialog that cannot be cancelled; its onDismiss handler closes the
        // activity.
        override fun onLost(network: Network) {
            mediaPlayer?.pause()
            networkFrag = NetworkFragment().apply {
                isCancelable = false
                onDismiss = {
                    finish()
                }
            }
            try {
                networkFrag!!.show(supportFragmentManager, "")
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Runs on the IO dispatcher: when subtitle download is enabled, empties or creates both
     * subtitle folders and then fetches both preferred languages for the current episode.
     */
    private fun downloadSubtitle() {
        CoroutineScope(Dispatchers.IO).launch {
            if (!Prefs.getDownloadSubtitle(this@SeasonPlayerActivity)) {
                return@launch
            }
            // Old files are removed before the tmdbId check, so a previous episode's subtitles are
            // cleared even when nothing new can be fetched.
            movieSubsLang1Folder?.run {
                if (exists()) {
                    listFiles()?.forEach {
                        it.delete()
                    }
                } else {
                    mkdir()
                }
            }
            movieSubsLang2Folder?.run {
                if (exists()) {
                    listFiles()?.forEach {
                        it.delete()
                    }
                } else {
                    mkdir()
                }
            }
            val subLang1 = Prefs.getNewSubLang1(this@SeasonPlayerActivity)
            val subLang2 = Prefs.getNewSubLang2(this@SeasonPlayerActivity)
            // Without a tmdb id no lookup is made; the two languages are then fetched one after
            // the other into their own folders.
            if (TextUtils.isEmpty(tmdbId)) return@launch
            MyUtils.downloadSubtitleNow(
                this@SeasonPlayerActivity,
                subLang1,
                tmdbId,
                season_num,
                episode_num,
                movieSubsLang1Folder,
                mediaPlayer
            )

            MyUtils.downloadSubtitleNow(
                this@SeasonPlayerActivity,
                subLang2,
                tmdbId,
                season_num,
                episode_num,
                movieSubsLang2Folder,
                mediaPlayer
            )

        }
    }

    private fun updateSizes() {
    }

    companion object {
        /**
         * Packs the episode list, start index, series id and thumbnail into the extras that
         * onCreate reads back under the same keys.
         */
        fun start(context: Context, episodes: ArrayList<Episode>?, position: Int, series_id: String, defaultThumb : String = "") {
            val intent = Intent(context, SeasonPlayerActivity::class.java).apply {
                val bundle = Episodes.toBundle(episodes).apply {
                    putInt("position", position)
                    putString("series_id", series_id)
                    putString("default_thumb", defaultThumb)
                }
                putExtras(bundle)
            }
            context.startActivity(intent)
        }
    }

}
