/*
 * Plays a live TV channel preview with LibVLC inside a ChannelsActivityNew host and lays an
 * overlay over it with playback controls and now/next programme info. The host drives it: it calls
 * previewLiveTvStream or previewLiveTvStreamOnCast when a channel is chosen. Its isFullScreen
 * LiveData decides whether the controller shows and whether the video surface is scaled down to
 * 45%. Its shortEpgs LiveData fills the programme labels and starts the progress updater. Two
 * main-thread handlers carry delayed work: handler runs the repeating MyRunnable, and
 * handlerController runs the controller auto-hide guarded by hidingAssigned. The player's event
 * listener updates the play/pause icon, offline label and resolution badge, and arms the auto-hide
 * on each time tick.
 */
package com.briletra.liveTv

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import com.makeramen.roundedimageview.RoundedImageView
import com.briletra.base.BaseFragment
import com.briletra.common.Prefs
import com.briletra.player.PlayerUtils
import com.briletra.player.PlayerUtils.Companion.updateAspectRatio
import com.briletra.player.R
import com.briletra.repository.RetrofitClient
import com.briletra.repository.models.LiveTvStream
import com.briletra.repository.models.ProfileUser
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.settings.UserHelper
import com.briletra.utils.MyUtils
import com.briletra.utils.MyUtils.Companion.checkConnection
import com.briletra.utils.MyUtils.Companion.loadGlide
import com.briletra.utils.MyUtils.Companion.log
import com.briletra.utils.MyUtils.Companion.showOrHidePiP
import com.briletra.repository.CONSTANTS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.util.VLCVideoLayout

class PreviewChannelFragment : BaseFragment() {

    /**
     * Main-thread handler used only for EPG progress updates; its whole queue is cleared before a
     * new updater is posted, so clearing it also stops the current one.
     */
    var handler: Handler? = null
    /**
     * Kept apart from handler so that resetControllerTimeout can cancel a pending hide without
     * stopping the progress updates.
     */
    var handlerController: Handler? = null
    var libVLC: LibVLC? = null
    var mediaPlayer: MediaPlayer? = null


    /**
     * Set once the resolution badge has been drawn for the current stream; previewLiveTvStream
     * clears it so a TimeChanged event reads the width of the new track.
     */
    var resolutionSet = false
    var user: ProfileUser? = null
    var channelsActivity: ChannelsActivityNew? = null
    /**
     * Nothing shown resets this, so the aspect ratio is updated only on the first Playing event in
     * this fragment's life.
     */
    private var hasUpdatedAspectRatio = false

    /**
     * True while a hide is queued on handlerController, so the frequent TimeChanged events keep at
     * most one hide pending.
     */
    private var hidingAssigned = false

    override fun getLayout(): Int {
        return R.layout.fragment_channel_preview
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast is unchecked; attaching this fragment to any other kind of activity throws
        // ClassCastException.
        channelsActivity = context as ChannelsActivityNew
    }

    /**
     * Decides from the player's own state and leaves the button icon alone; the event listener
     * swaps the icon once the Playing, Paused or Stopped event arrives. With no player, nothing
     * happens.
     */
    fun toggle() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
        } else {
            mediaPlayer?.play()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        user = context?.let { UserHelper.getCurrentUser(it) }
        handler = Handler(Looper.getMainLooper())
        handlerController = Handler(Looper.getMainLooper())
        requireView().findViewById<ImageButton>(R.id.btn_toggle).setOnClickListener {
            toggle()
        }
        val listener = View.OnClickListener { view ->
            channelsActivity?.changeViewingState(view)
        }
        // On each finger lift, toggles the controller and, outside full screen, also calls the
        // same handler as the list and back buttons, passing a null view. Returning true consumes
        // every touch event, including the down and move events.
        requireView().findViewById<VLCVideoLayout>(R.id.preview_video_layout)
            .setOnTouchListener { _, motionEvent ->
                if (motionEvent.actionMasked == MotionEvent.ACTION_UP) {

                    if (isExpandedControllerVisible()) {
                        hideController()

                    } else {
                        showController()
                    }

                    if (channelsActivity?.isFullScreen?.value == false) {
                        listener.onClick(null)
                    }
                }
                true
            }
        requireView().findViewById<TextView>(R.id.btn_list).setOnClickListener(listener)
        requireView().findViewById<ImageView>(R.id.btn_back).setOnClickListener(listener)
        val btnPip = requireView().findViewById<TextView>(R.id.btn_pip)
        showOrHidePiP(btnPip)
        requireView().findViewById<TextView>(R.id.btn_pip).setOnClickListener {
            channelsActivity?.enterPip()
            hideController()
        }
        requireView().findViewById<TextView>(R.id.btn_track_options)
            .setOnClickListener {
                PlayerUtils.showPlayerOptionsDialog(context, mediaPlayer)
            }

        requireView().findViewById<TextView>(R.id.btn_epg_1).setOnClickListener {
            val shortEpg = channelsActivity?.shortEpgs?.value
            // The dialog gets whatever short EPG the activity currently holds, which can be null
            // before any has loaded.
            val frag = Epg1Frag(shortEpg)
            channelsActivity?.supportFragmentManager?.let { it1 ->
                frag.show(it1, "")
            }
        }
        requireView().findViewById<ImageButton>(R.id.btn_next).setOnClickListener {
            channelsActivity?.nextChannel()
        }
        requireView().findViewById<ImageButton>(R.id.btn_previous).setOnClickListener {
            channelsActivity?.previousChannel()
        }
        // If LibVLC cannot be created, both fields stay null; previewLiveTvStream checks
        // mediaPlayer and tries creating them again on its next call.
        try {
            libVLC = LibVLC(context)
            mediaPlayer = MediaPlayer(libVLC)
            val agent = context?.let { Prefs.getAgent(it) } ?: "SkyMediaA1"
            libVLC?.setUserAgent(agent, agent)
            asignListener()
        } catch (e: Throwable) {
            mediaPlayer = null
            libVLC = null
        }
        // In full screen the controller shows and the surface is drawn at full size; in the small
        // preview the controller hides and the surface is scaled to 45% on both axes.
        channelsActivity?.isFullScreen?.observe(viewLifecycleOwner, Observer {
            // Update the UI
            try {
                if (it) {
                    showController()
                } else {
                    hideController()
                }
                val surfaceView = requireView().findViewById<VLCVideoLayout>(
                    R.id.preview_video_layout
                ).findViewById<SurfaceView>(R.id.surface_video)
                surfaceView.scaleX = if (it) 1f else 0.45f
                surfaceView.scaleY = if (it) 1f else 0.45f
            } catch (e: Throwable) {
                log("errrrrr ${e.message}")
            }
        })
        channelsActivity?.shortEpgs?.observe(viewLifecycleOwner, Observer {
            try {
                // Only the first two listings are read: index 0 is shown as the current programme,
                // and index 1, if present, as the next one.
                if (it != null && it.epg_listings.isNotEmpty()) {
                    context ?: return@Observer
                    requireView().findViewById<ProgressBar>(R.id.seek_bar).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_now_name).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_now_time).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_next_name).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_next_time).visibility = View.VISIBLE
                    val epgListings = it.epg_listings[0]
                    val epgListings1 = it.epg_listings.getOrNull(1)
                    requireView().findViewById<TextView>(R.id.tv_now_name).text =
                        getString(R.string.program_now,
                            String(Base64.decode(epgListings.title, 0)))
                    // EPG timestamps are in seconds, hence the factor of 1000. Each time is
                    // formatted as "hh:mm a", and the label joins start and stop with a hyphen.
                    val now_9 = MyUtils.getDate1(
                        epgListings.start_timestamp!! * 1000L,
                        epgListings.toBeSubtracted,
                        "hh:mm a", requireContext()
                    )
                    val now_1 = MyUtils.getDate1(
                        epgListings.stop_timestamp!! * 1000L,
                        epgListings.toBeSubtracted,
                        "hh:mm a", requireContext()
                    )
                    requireView().findViewById<TextView>(R.id.tv_now_time)
                        .text = "$now_9-$now_1"
                    // Without a second listing, only the next-programme labels are hidden, while
                    // the current programme stays visible.
                    if (epgListings1 != null) {
                        val next_9 = MyUtils.getDate1(
                            epgListings1.start_timestamp!! * 1000L,
                            epgListings.toBeSubtracted,
                            "hh:mm a", requireContext()
                        )
                        val next_1 = MyUtils.getDate1(
                            epgListings1.stop_timestamp!! * 1000L,
                            epgListings.toBeSubtracted,
                            "hh:mm a", requireContext()
                        )
                        requireView().findViewById<TextView>(R.id.tv_next_name).text =
                            getString(R.string.program_next,
                                String(Base64.decode(epgListings1.title, 0))
                            )
                        requireView().findViewById<TextView>(R.id.tv_next_time)
                            .text = "$next_9-$next_1"
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_next_name).visibility = View.INVISIBLE
                        requireView().findViewById<TextView>(R.id.tv_next_time).visibility = View.INVISIBLE
                    }
                    // Only one progress updater may run at a time
                    handler?.removeCallbacksAndMessages(null)
                    // The first progress update runs 5 s after the EPG arrives; MyRunnable then
                    // reposts itself every 5 s on the same handler.
                    handler?.postDelayed(
                        MyRunnable(
                            epgListings.start_timestamp!!,
                            epgListings.stop_timestamp!!,
                            epgListings.toBeSubtracted ?: 0
                        ), 5000
                    )
                } else {
                    // With no EPG, the bar is reset to 0 of 0, all four labels are hidden and any
                    // running updater is cancelled.
                    requireView().findViewById<ProgressBar>(R.id.seek_bar).max = 0
                    requireView().findViewById<ProgressBar>(R.id.seek_bar).progress = 0
                    requireView().findViewById<TextView>(R.id.tv_now_name).visibility = View.INVISIBLE
                    requireView().findViewById<TextView>(R.id.tv_now_time).visibility = View.INVISIBLE
                    requireView().findViewById<TextView>(R.id.tv_next_name).visibility = View.INVISIBLE
                    requireView().findViewById<TextView>(R.id.tv_next_time).visibility = View.INVISIBLE
                    handler?.removeCallbacksAndMessages(null)
                }
            } catch (e: Throwable) {
            }
        })
    }

    /**
     * Picture-in-picture state can only be queried from API 24; on older versions this always
     * reports false.
     */
    fun isPip(): Boolean {
        return if (Build.VERSION.SDK_INT >= 24) {
            channelsActivity?.isInPictureInPictureMode == true
        } else {
            false
        }
    }

    /**
     * Shows the overlay only in full screen and outside PiP. The focus request is posted so it
     * runs after the visibility change has been handled, which leaves D-pad focus on play/pause.
     */
    fun showController() {
        val isFullScreen = channelsActivity?.isFullScreen?.value == true
        if (isFullScreen && !isPip()) {
            requireView().findViewById<FrameLayout>(R.id.expanded_controller)
                ?.visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.expanded_controller)
                ?.post {
                    requireView().findViewById<ImageButton>(R.id.btn_toggle).requestFocus()
                }
        }

    }

    /**
     * Runs on every TimeChanged event, but the flag lets only one hide be queued. When the hide
     * fires, it clears the flag, so continued playback arms the next one.
     */
    private fun hideControllerOnTimeout() {
        if (!hidingAssigned) {
            handlerController?.postDelayed({
                hideController()
                hidingAssigned = false
            }, CONSTANTS.CONTROLLER_TIMEOUT)
            hidingAssigned = true
        }

    }

    /**
     * Cancels the pending hide and clears the flag, so the next TimeChanged event starts a full
     * new timeout.
     */
    fun resetControllerTimeout() {
        handlerController?.removeCallbacksAndMessages(null)
        hidingAssigned = false
    }

    fun hideController() {
        requireView().findViewById<FrameLayout>(R.id.expanded_controller)?.visibility = View.GONE
    }

    fun isExpandedControllerVisible(): Boolean {
        return requireView().findViewById<FrameLayout>(R.id.expanded_controller)?.visibility ==
                View.VISIBLE
    }

    // Refreshes the programme progress every 5 seconds
    inner class MyRunnable(
        var start: Long, var stop: Long,
        var toBeSubtracted: Int
    ) : Runnable {
        /**
         * If updateProgress throws, for example once the view is gone, the repost is skipped and
         * the cycle ends.
         */
        override fun run() {
            try {
                updateProgress(start, stop, toBeSubtracted)
                handler?.postDelayed(this, 5000)
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Shifts both ends by the stored hour offset and subtracts toBeSubtracted as milliseconds. The
     * bar is then sized in seconds. Example: start=1000, stop=4600, toBeSubtracted=0, diff=1 gives
     * start 4,600,000 ms and end 8,200,000 ms, so max=3600 and progress is the seconds elapsed
     * since the shifted start.
     */
    fun updateProgress(
        start: Long,
        stop: Long,
        toBeSubtracted: Int
    ) {
        val diff = context?.let { Prefs.getDiff(it) }
        // Without a stored offset the bar is left unchanged, and the runnable still reposts.
        diff ?: return
        // Timestamps are in seconds; diff is an hour offset
        val endTimeInMs = stop * 1000 - toBeSubtracted + (diff * 3600000)
        val startTimeInMs = start * 1000 - toBeSubtracted + (diff * 3600000)
        val totalTime = endTimeInMs - startTimeInMs
        val timePast = System.currentTimeMillis() - startTimeInMs
        requireView().findViewById<ProgressBar>(R.id.seek_bar).max = (totalTime / 1000).toInt()
        requireView().findViewById<ProgressBar>(R.id.seek_bar).progress =
            (timePast / 1000).toInt()

        // Once the programme has run out, this broadcast is sent on every 5 s tick until new EPG
        // data clears the runnable.
        if (timePast >= totalTime) {
            channelsActivity?.sendBroadcast(Intent("com.app.refresh_shortepg"))
        }
    }

    /**
     * Switches the preview to a stream. It resets the offline label and resolution badge, records
     * the channel in TvCache and recreates the player if the earlier creation failed. Then it
     * picks an M3U8 link when the stream format is 3 and a TS link for any other value, and starts
     * playback. Any exception is only logged.
     */
    fun previewLiveTvStream(stream: LiveTvStream) {
        try {
            requireView().findViewById<TextView>(R.id.tv_offline).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_offline).text = getString(R.string.ch_offline)
            resolutionSet = false
            requireView().findViewById<ImageView>(R.id.tv_resolution).setImageResource(
                R.drawable.ic_minus)
            TvCache.playingNum = stream.num ?: -1
            TvCache.playingCategoryId = stream.category_id ?: "-30"
            if (mediaPlayer == null) {
                libVLC = LibVLC(context)
                mediaPlayer = MediaPlayer(libVLC)
                val agent = context?.let { Prefs.getAgent(it) } ?: "SkyMediaA1"
                libVLC?.setUserAgent(agent, agent)
                asignListener()
            }
            // If the context is gone, the bare return leaves the whole method before playback
            // starts.
            user = context?.let { UserHelper.getCurrentUser(it) }
                ?: UserHelper.getCurrentUser(context ?: return)
            user?.let { user ->
                val streamLink =
                    if (Prefs.getStreamFormat(requireContext()) == 3)
                        RetrofitClient.getLiveStreamM3U8(user, stream.stream_id.toString())
                    else
                        RetrofitClient.getLiveStreamTS(user, stream.stream_id.toString())
                log("streamLink $streamLink")
                val mediaM3U8Stream = getMedia(streamLink)
                mediaPlayer?.media = mediaM3U8Stream
                mediaM3U8Stream?.release()
                mediaPlayer!!.play()
                // The listener is registered again after each play, on the same player instance.
                asignListener()
            }
            stream.stream_icon?.let {
                requireView().findViewById<RoundedImageView>(
                    R.id.iv_logo
                ).loadGlide(it)
            }
            stream.name?.let {
                requireView().findViewById<TextView>(R.id.tv_name).text =
                    "${stream.num} - $it"
            }
            // The watch-time write and the refresh broadcast run on the IO dispatcher, off the
            // main thread.
            CoroutineScope(Dispatchers.IO).launch {
                DatabaseHandler.putWatchedTime(channelsActivity, stream)
                context?.sendBroadcast(Intent("com.app.refreshed_tv"))
            }
            showController()

            // Views are attached only when none are attached yet, so later channel switches reuse
            // the same video layout.
            if (mediaPlayer?.vlcVout?.areViewsAttached() == false) {
                mediaPlayer?.attachViews(
                    requireView().findViewById(R.id.preview_video_layout),
                    null,
                    true,
                    false
                )
            }
            // Applies the same 45% or full-size scaling as the isFullScreen observer, because that
            // observer runs only when the value changes.
            val isFullScreen = channelsActivity?.isFullScreen?.value ?: false
            val surfaceView = requireView().findViewById<VLCVideoLayout>(
                R.id.preview_video_layout
            ).findViewById<SurfaceView>(R.id.surface_video)
            surfaceView.scaleX = if (isFullScreen) 1f else 0.45f
            surfaceView.scaleY = if (isFullScreen) 1f else 0.45f
        } catch (e: Throwable) {
            log("errr ${e.message}")
        }
    }

    /**
     * Cast variant that updates only the channel info, the watch history and the controller; the
     * local player is left untouched.
     */
    fun previewLiveTvStreamOnCast(stream: LiveTvStream) {
        try {
            TvCache.playingNum = stream.num ?: -1
            TvCache.playingCategoryId = stream.category_id ?: "-30"

            stream.stream_icon?.let {
                requireView().findViewById<RoundedImageView>(
                    R.id.iv_logo
                ).loadGlide(it)
            }
            stream.name?.let {
                requireView().findViewById<TextView>(R.id.tv_name).text =
                    "${stream.num} - $it"
            }
            CoroutineScope(Dispatchers.IO).launch {
                DatabaseHandler.putWatchedTime(channelsActivity, stream)
                context?.sendBroadcast(Intent("com.app.refreshed_tv"))
            }
            showController()
        } catch (e: Throwable) {
            log("errr ${e.message}")
        }
    }


    override fun onPause() {
        super.onPause()

    }

    /**
     * Pauses on stop but keeps the player; the player and LibVLC are released only through
     * releaseMediaPlayer.
     */
    override fun onStop() {
        super.onStop()
        try {
            mediaPlayer?.pause()
        } catch (e: Throwable) {
        }
    }

    /**
     * Releases the current media, then the player, then the LibVLC instance both were built on.
     * The first exception ends the sequence silently.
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

    override fun onDestroy() {
        releaseMediaPlayer()
        // A pending controller hide (12 s) or progress update would need the view, which is gone.
        handlerController?.removeCallbacksAndMessages(null)
        handler?.removeCallbacksAndMessages(null)
        super.onDestroy()

    }

    /**
     * Runs the UI updates driven by player events; any event type not listed is ignored.
     */
    private fun asignListener() {
        mediaPlayer?.setEventListener { event ->
            when (event.type) {
                MediaPlayer.Event.Stopped, MediaPlayer.Event.Paused -> {
                    requireView().findViewById<ImageButton>(R.id.btn_toggle).setImageResource(
                        R.drawable.ic_play
                    )
                }
                MediaPlayer.Event.Playing -> {
                    requireView().findViewById<TextView>(R.id.tv_offline).visibility = View.GONE
                    requireView().findViewById<ImageButton>(R.id.btn_toggle).setImageResource(
                        R.drawable.ic_pause
                    )
                    // Runs only on the first Playing event, because hasUpdatedAspectRatio is never
                    // cleared.
                    if (!hasUpdatedAspectRatio) {
                        updateAspectRatio(context, mediaPlayer)
                        hasUpdatedAspectRatio = true
                    }
                }
                MediaPlayer.Event.TimeChanged -> {
                    hideControllerOnTimeout()
                    if (!resolutionSet) {
                        // A width of 0 means no video track is known yet; the badge keeps the
                        // minus icon and is tried again on the next tick.
                        val width =
                            mediaPlayer?.currentVideoTrack?.width ?: 0
                        if (width != 0) {
                            requireView().findViewById<ImageView>(R.id.tv_resolution)
                                .setImageResource(MyUtils.getProperResLogo(width))
                            resolutionSet = true
                        }
                    }
                }
                MediaPlayer.Event.EncounteredError -> {
                    requireView().findViewById<TextView>(R.id.tv_offline).visibility = View.VISIBLE
                    context?.let {
                        // When checkConnection returns less than 1, the offline text is replaced
                        // by the no-network note; otherwise the text set in previewLiveTvStream
                        // stays.
                        if (checkConnection(it) < 1) {
                            requireView().findViewById<TextView>(R.id.tv_offline).text =
                                getString(R.string.no_net_note)
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the media on the fragment's current LibVLC instance, so that instance must already
     * have been created.
     */
    fun getMedia(it: String): Media? {
        return Media(libVLC, Uri.parse(it))
    }
}
