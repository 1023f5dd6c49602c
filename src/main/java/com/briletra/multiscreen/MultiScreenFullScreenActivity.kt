/*
 * Plays one live TV stream full screen with libVLC and shows its logo, its name and a now/next
 * programme strip with a progress bar. onCreate reads the stream from the intent extras, builds
 * the player, wires the controls and the shortEpgs observer, then starts playback through
 * previewLiveTvStream, which also starts getShortEpg. The fetch runs on an IO coroutine and posts
 * to shortEpgs; the observer fills the strip and starts a MyRunnable chain on handler that redraws
 * the bar every 5 seconds. When the programme ends, updateProgress broadcasts a refresh that
 * epgReceiver turns into a new fetch. Player events drive the play/pause icon, the resolution
 * badge and the controller auto-hide on handlerController, and onDestroy tears all of this down.
 */
package com.briletra.multiscreen

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView
import com.briletra.common.MyReceiver
import com.briletra.common.PlayerBaseActivity
import com.briletra.common.Prefs
import com.briletra.home.enterFullScreen
import com.briletra.liveTv.Epg1Frag
import com.briletra.player.PlayerUtils
import com.briletra.player.R
import com.briletra.repository.RetrofitClient
import com.briletra.repository.models.LiveTvStream
import com.briletra.repository.models.ProfileUser
import com.briletra.repository.models.epg.Epg_listings
import com.briletra.repository.models.epg.ShortEpg
import com.briletra.repository.sqlite.DatabaseHandler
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
import java.util.TimeZone

/**
 * Full-screen player screen for a single live channel; user must be assigned in onCreate before
 * previewLiveTvStream or getShortEpg run, since both read it.
 */
class MultiScreenFullScreenActivity : PlayerBaseActivity() {


    var mediaPlayer: MediaPlayer? = null
    var libVLC: LibVLC? = null
    /**
     * Set once the resolution badge has been drawn for the current channel; previewLiveTvStream
     * clears it so the next TimeChanged event redraws the badge.
     */
    var resolutionSet = false

    /**
     * Does nothing while mediaPlayer is null, for example when creating the player failed in
     * onCreate.
     */
    override fun toggle() {
        if (mediaPlayer?.isPlaying == true)
            mediaPlayer?.pause()
        else
            mediaPlayer?.play()
    }

    /**
     * Starts the EPG fetch first, so the strip can fill in even if an error in the player setup
     * below is caught and only logged.
     */
    fun previewLiveTvStream(stream: LiveTvStream) {
        getShortEpg("${stream.stream_id}")
        try {
            resolutionSet = false
            findViewById<ImageView>(R.id.tv_resolution).setImageResource(R.drawable.ic_minus)
            // The player is created here only when onCreate could not create it, so a failed first
            // attempt gets a second try.
            if (mediaPlayer == null) {
                libVLC = LibVLC(this)
                mediaPlayer = MediaPlayer(libVLC)
                val useria = Prefs.getAgent(this)
                libVLC?.setUserAgent(useria, useria)
                asignListener()
            }
            val media = getMedia(
                RetrofitClient.getLiveStreamTS(user, "${stream.stream_id}")
            )
            mediaPlayer?.setMedia(media)
            // The player keeps its own hold on the media after setMedia, so the local reference is
            // released straight away.
            media.release()
            mediaPlayer!!.play()
            // setEventListener replaces any earlier listener, so calling this again leaves exactly
            // one listener on the player.
            asignListener()

            val streamIcon = stream.stream_icon
            if (streamIcon != null) {
                val iv_logo = findViewById<RoundedImageView>(R.id.iv_logo)
                MyUtils.loadGlide(iv_logo, streamIcon)
            }
            val name = stream.name
            if (name != null)
                findViewById<TextView>(R.id.tv_name).text = "${stream.num} - $name"
            // Records the watch time off the main thread; the broadcast is sent only after the
            // database write returns.
            CoroutineScope(Dispatchers.IO).launch {
                DatabaseHandler.putWatchedTime(
                    this@MultiScreenFullScreenActivity,
                    stream
                )
                sendBroadcast(Intent("com.app.refreshed_tv"))
            }

            showController()
            val vout = mediaPlayer?.vlcVout
            // Views are attached only once, so later calls for another stream reuse the same video
            // surface.
            if (vout?.areViewsAttached() == false) mediaPlayer?.attachViews(
                findViewById(R.id.preview_video_layout),
                null,
                true,
                false
            )
        } catch (a: Throwable) {
            MyUtils.log("errr " + a.message)
        }

    }

    override fun onBackPressed() {

        // The result is set before super finishes the activity, so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    private lateinit var databaseHandler: DatabaseHandler
    var handler: Handler? = null
    var handlerController: Handler? = null
    /**
     * Set on the first Playing event and never cleared here, so the aspect ratio is adjusted once
     * per activity.
     */
    private var hasUpdatedAspectRatio = false
    /**
     * True while a hide is queued on handlerController; it stops every TimeChanged event from
     * stacking another delayed hide.
     */
    private var hidingAssigned = false
    private lateinit var user: ProfileUser
    private var networkFrag = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_multiscreen_fullscreen)
        findViewById<ImageView>(R.id.btn_back).setOnClickListener { onBackPressed() }
        databaseHandler = DatabaseHandler(this)
        user = UserHelper.getCurrentUser(this)


        // With no stream in the extras, onCreate stops here: no player, no handlers and no
        // receiver are set up.
        val stream = LiveTvStream.fromBundle(intent.extras)
            ?: return


        handler = Handler(Looper.getMainLooper())
        handlerController = Handler(Looper.getMainLooper())
        findViewById<ImageButton>(R.id.btn_toggle).setOnClickListener {
            toggle()
        }

        // Every touch event is consumed, and each finger lift flips the controller between shown
        // and hidden.
        findViewById<VLCVideoLayout>(R.id.preview_video_layout)
            .setOnTouchListener { _, motionEvent ->
                if (motionEvent.actionMasked == MotionEvent.ACTION_UP) {
                    if (isExpandedControllerVisible()) {
                        hideController()
                    } else {
                        showController()
                    }
                }
                true
            }
        findViewById<ImageView>(R.id.btn_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.btn_track_options).setOnClickListener {
            PlayerUtils.showPlayerOptionsDialog(this, mediaPlayer)
        }

        findViewById<TextView>(R.id.btn_epg_1).setOnClickListener {
            // Passes the current EPG value, which is still null until the first successful fetch.
            Epg1Frag(shortEpgs.value).show(supportFragmentManager, "")
        }

        // If libVLC or the player cannot be created, both stay null and previewLiveTvStream tries
        // again.
        try {
            libVLC = LibVLC(this)
            mediaPlayer = MediaPlayer(libVLC)
            val useria = Prefs.getAgent(this)
            libVLC?.setUserAgent(useria, useria)
            asignListener()
        } catch (a: Throwable) {
            mediaPlayer = null
            libVLC = null
        }

        // Runs on the main thread for each value posted by getShortEpg; any exception, such as a
        // null timestamp, is swallowed and leaves the views as they were.
        shortEpgs.observe(this) { shortEpg ->
            try {
                if (shortEpg == null || shortEpg.epg_listings.isEmpty()) {
                    findViewById<ProgressBar>(R.id.seek_bar).max = 0
                    findViewById<ProgressBar>(R.id.seek_bar).progress = 0
                    findViewById<TextView>(R.id.tv_now_name).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tv_now_time).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tv_next_name).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tv_next_time).visibility = View.INVISIBLE
                    // Stops the progress chain, since there is no programme left to track.
                    handler?.removeCallbacksAndMessages(null)
                } else {
                    findViewById<ProgressBar>(R.id.seek_bar).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_now_name).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_now_time).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_next_name).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_next_time).visibility = View.VISIBLE
                    // With only one listing, the next programme's views are hidden.
                    val now = shortEpg.epg_listings[0]
                    val next = shortEpg.epg_listings.getOrNull(1)

                    // Titles arrive Base64-encoded and are decoded as UTF-8 text before being
                    // formatted into the string resources.
                    val nowTitle = Base64.decode(now.title, Base64.DEFAULT)
                    val plot = String(nowTitle, charset("UTF-8"))
                    findViewById<TextView>(R.id.tv_now_name).text =
                        getString(R.string.program_now, plot)


                    val progtimenow = MyUtils
                        .getDate1(
                            now.start_timestamp!! * 1000,
                            now.toBeSubtracted, "hh:mm a", this
                        )
                    val progtimenow1 = MyUtils
                        .getDate1(
                            now.stop_timestamp!! * 1000,
                            now.toBeSubtracted, "hh:mm a", this
                        )
                    findViewById<TextView>(R.id.tv_now_time).text = "$progtimenow-$progtimenow1"
                    if (next != null) {
                        // Both next-programme times are formatted with the current programme's
                        // offset, which getShortEpg sets to the same value on every listing.
                        val progtimenext = MyUtils
                            .getDate1(
                                next.start_timestamp!! * 1000,
                                now.toBeSubtracted, "hh:mm a", this
                            )
                        val progtimenext1 = MyUtils
                            .getDate1(
                                next.stop_timestamp!! * 1000,
                                now.toBeSubtracted, "hh:mm a", this
                            )

                        val nextTitle = Base64.decode(next.title, Base64.DEFAULT)
                        val plot1 = String(nextTitle, charset("UTF-8"))
                        findViewById<TextView>(R.id.tv_next_name).text =
                            getString(R.string.program_next, plot1)
                        findViewById<TextView>(R.id.tv_next_time).text = "$progtimenext-$progtimenext1"
                    } else {
                        findViewById<TextView>(R.id.tv_next_name).visibility = View.INVISIBLE
                        findViewById<TextView>(R.id.tv_next_time).visibility = View.INVISIBLE
                    }
                    // Cancels any earlier MyRunnable so only one progress chain runs; the first
                    // update comes 5 seconds after the data arrives.
                    handler?.removeCallbacksAndMessages(null)
                    handler?.postDelayed(
                        MyRunnable(
                            now.start_timestamp!!,
                            now.stop_timestamp!!,
                            now.toBeSubtracted ?: 0
                        ), 5000
                    )

                }
            } catch (e: Throwable) {
            }
        }

        previewLiveTvStream(stream)
        // updateProgress broadcasts this when the current programme has ended.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            // The receiver is registered as not exported, so only broadcasts from inside this app
            // reach it.
            registerReceiver(epgReceiver, IntentFilter("com.app.refresh_shortepg"), RECEIVER_NOT_EXPORTED)
        else registerReceiver(epgReceiver, IntentFilter("com.app.refresh_shortepg"))

        enterFullScreen(this, findViewById(R.id.preview_video_layout))

        // GONE removes previous/next from the layout, while INVISIBLE keeps the space of the PiP
        // and list buttons.
        findViewById<ImageButton>(R.id.btn_previous).visibility = View.GONE
        findViewById<ImageButton>(R.id.btn_next).visibility = View.GONE
        findViewById<TextView>(R.id.btn_pip).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.btn_list).visibility = View.INVISIBLE


    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    private var lastKeyDownTime: Long = 0
    /**
     * Debounces key presses: a key down less than 160 ms after the last accepted one is consumed
     * without action. The time is updated only for accepted presses, so a held key still gets
     * through about every 160 ms.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastKeyDownTime

        if (timeDiff < 160) {
            // Ignore key down events if they occur within 160ms of the previous event
            return true
        }

        // Update the time of the last key down event
        lastKeyDownTime = currentTime

        return super.onKeyDown(keyCode, event)
    }


    fun showController() {
        findViewById<FrameLayout>(R.id.expanded_controller)?.visibility = View.VISIBLE
        // Focus is requested in a posted task, so it runs after the controller has been made
        // visible.
        findViewById<FrameLayout>(R.id.expanded_controller)?.post {
            findViewById<ImageButton>(R.id.btn_toggle).requestFocus()
        }

    }


    /**
     * Called on each TimeChanged event; once the queued hide runs and clears the flag, the next
     * event queues a new one, so the controller hides about CONSTANTS.CONTROLLER_TIMEOUT after
     * being shown during playback.
     */
    private fun hideControllerOnTimeout() {
        if (!hidingAssigned) handlerController?.postDelayed(
            {
                hideController()
                hidingAssigned = false
            },
            CONSTANTS.CONTROLLER_TIMEOUT
        )
        hidingAssigned = true
    }

    /**
     * Removes every pending task on handlerController, including a queued hide, so the next
     * hideControllerOnTimeout call starts a fresh timeout.
     */
    fun resetControllerTimeout() {
        handlerController?.removeCallbacksAndMessages(null)
        hidingAssigned = false
    }

    fun hideController() {
        findViewById<FrameLayout>(R.id.expanded_controller)?.visibility = View.GONE
    }

    /**
     * Also false when the controller view is not found.
     */
    fun isExpandedControllerVisible() =
        findViewById<FrameLayout>(R.id.expanded_controller)?.visibility == View.VISIBLE

    /**
     * Times arrive in epoch seconds and are turned into milliseconds, minus the listing offset
     * plus Prefs.getDiff hours. Example with offset and diff both 0: start 1000 and stop 4600 give
     * a 3,600,000 ms span, so the bar max is 3600; at now = 2,800,000 ms the progress is 1800.
     */
    fun updateProgress(start: Long, stop: Long, toBeSubtracted: Int) {

        val now = System.currentTimeMillis()
        val diff = Prefs.getDiff(this)
        val finalStart = (start * 1000 - toBeSubtracted + diff * 60 * 60 * 1000)
        val finalStop = (stop * 1000 - toBeSubtracted + diff * 60 * 60 * 1000)
        val max = finalStop - finalStart
        val progress = now - finalStart

        findViewById<ProgressBar>(R.id.seek_bar).max = (max / 1000).toInt()
        findViewById<ProgressBar>(R.id.seek_bar).progress = (progress / 1000).toInt()

        // refresh short epg once the current programme ends
        if (now >= (finalStop))
            sendBroadcast(Intent("com.app.refresh_shortepg"))
    }


    /**
     * Releases the media and player before the LibVLC instance they were created from; any error
     * during teardown is ignored.
     */
    fun releaseMediaPlayer() {
        try {
            mediaPlayer?.pause()
            mediaPlayer?.media?.release()
            mediaPlayer?.release()
            libVLC?.release()
        } catch (e: Throwable) {
        }
    }

    // Updates the programme progress every 5 seconds
    inner class MyRunnable(
        var start: Long,
        var stop: Long,
        var toBeSubtracted: Int
    ) : Runnable {
        /**
         * If updateProgress throws, the repost is skipped and the chain stops until the observer
         * starts a new one.
         */
        override fun run() {
            try {
                updateProgress(start, stop, toBeSubtracted)
                handler?.postDelayed(this, 5000)
            } catch (e: Throwable) {

            }
        }

    }

    private fun asignListener() {
        mediaPlayer?.setEventListener { event ->
            when (event.type) {
                MediaPlayer.Event.TimeChanged -> {
                    hideControllerOnTimeout()
                    if (!resolutionSet) {
                        // The track width is 0 or null until video is decoded, so the badge is
                        // retried on later TimeChanged events.
                        val playingIndex = mediaPlayer?.currentVideoTrack?.width
                        if (playingIndex != null && playingIndex != 0) {
                            val res = MyUtils.getProperResLogo(playingIndex)
                            findViewById<ImageView>(R.id.tv_resolution).setImageResource(res)
                            resolutionSet = true
                        }
                    }
                }

                MediaPlayer.Event.Playing -> {
                    findViewById<ImageButton>(R.id.btn_toggle).setImageResource(R.drawable.ic_pause)
                    if (!hasUpdatedAspectRatio) {
                        PlayerUtils.updateAspectRatio(this, mediaPlayer)
                        hasUpdatedAspectRatio = true;
                    }

                }

                MediaPlayer.Event.Stopped, MediaPlayer.Event.Paused -> {
                    findViewById<ImageButton>(R.id.btn_toggle).setImageResource(R.drawable.ic_play)
                }

                MediaPlayer.Event.EncounteredError -> {
                    MyUtils.showLongToast(this, getString(R.string.ch_offline))

                }


            }
        }
    }

    private val shortEpgs = MutableLiveData<ShortEpg?>(null)
    /**
     * Fetches again for the stream held in this activity's own intent extras, which is always the
     * one being played.
     */
    private val epgReceiver = MyReceiver { _, _ ->
        LiveTvStream.fromBundle(intent.extras)?.let { getShortEpg("${it.stream_id}") }
    }

    /**
     * Runs the HTTP call synchronously on an IO coroutine; a network failure, an unsuccessful
     * response or an empty listing returns without posting, so the strip keeps its last value.
     */
    fun getShortEpg(streamId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val url =
                user.hostUrl + "/player_api.php?" + user.credentials() + "&action=get_short_epg&stream_id=" + streamId
            // The logged URL leaves out the user's credentials.
            MyUtils.log(user.hostUrl + "/player_api.php?action=get_short_epg&stream_id=" + streamId)

            val call = RetrofitClient.getApi().getString(url)
            val response = try {
                call.execute()
            } catch (e: Throwable) {
                MyUtils.log("response failed " + e.message)
                return@launch
            }
            if (response.isSuccessful && response.body() != null) {
                try {


                    // The offset comes from the last whitespace-separated token of the catch-up
                    // start string. For example "+0200" splits into "+02" and "00", giving
                    // "GMT+02:00" and a raw offset of 7,200,000 ms. A token shorter than three
                    // characters throws, and the catch below logs it.
                    val catchUpProgrammes = databaseHandler.getCatchupProgrammes(user)
                    val time = catchUpProgrammes.start
                    val time2 = time!!.split("\\s".toRegex()).lastOrNull()
                    val lastTwo = time2?.substring(0, 3)
                    val lastTwo1 = time2?.substring(3)

                    val time3 = "GMT" + lastTwo + ":" + lastTwo1

                    val timeZone = TimeZone.getTimeZone(time3)
                    val loc = timeZone.rawOffset
                    MyUtils.log("abc " + time3)

                    val shortEpg = Gson().fromJson(response.body().toString(), ShortEpg::class.java)
                    val epg_listings: MutableList<Epg_listings> = ArrayList()
                    if (shortEpg.epg_listings.isEmpty()) return@launch
                    for (listing in shortEpg.epg_listings) {
                        // Every listing gets the same offset, which the observer and
                        // updateProgress later subtract.
                        listing.setToBeSubtracted(loc)
                        epg_listings.add(listing)
                    }
                    // postValue is used because this runs off the main thread; the observer
                    // receives the value on the main thread.
                    shortEpgs.postValue(ShortEpg(epg_listings))
                } catch (mlException: Throwable) {
                    MyUtils.log("response failed " + mlException.message)
                }
            } else {
                MyUtils.log("response is not successfull")
            }

        }

    }

    /**
     * Wraps the URL in a Media bound to the current libVLC instance, so libVLC must already exist
     * when this is called.
     */
    fun getMedia(it: String): Media {
        val media = Media(libVLC, Uri.parse(it))
        return media
    }

    override fun onDestroy() {
        releaseMediaPlayer()
        // Stops the progress chain so no MyRunnable runs against the destroyed activity.
        handler?.removeCallbacksAndMessages(null)
        // runCatching absorbs the error thrown when onCreate returned early and the receiver was
        // never registered.
        runCatching { unregisterReceiver(epgReceiver) }
        super.onDestroy()
    }
}
