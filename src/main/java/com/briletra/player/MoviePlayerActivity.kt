/*
 * Plays one movie stream with LibVLC in a full-screen activity, with on-screen controls,
 * resume-from-last-position, picture-in-picture and optional subtitle downloads. onCreate builds
 * the player and its stream URL from the extras that start() packs, then wires player events into
 * LiveData fields whose observers update the UI. The TimeChanged event drives the saved position
 * and the controller auto-hide. A default-network callback pauses playback when the network drops
 * and rebuilds the activity when it returns. Subtitles are fetched on an IO coroutine and attached
 * to the running player as extra subtitle tracks.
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
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.briletra.common.PlayerBaseActivity
import com.briletra.common.Prefs
import com.briletra.home.enterFullScreen
import com.briletra.movie.MovieCache
import com.briletra.repository.RetrofitClient
import com.briletra.repository.models.MovieStream
import com.briletra.repository.models.ProfileUser
import com.briletra.repository.showToast
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.settings.UserHelper
import com.briletra.utils.MyUtils
import com.briletra.repository.CONSTANTS
import com.tapadoo.alerter.Alerter

import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import java.net.URLEncoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.util.VLCVideoLayout

/**
 * Handles its own view clicks and implements the base activity's toggle/rewind/forward hooks; all
 * player access goes through the nullable mediaPlayer, so calls made before creation or after a
 * failed creation do nothing.
 */
class MoviePlayerActivity : PlayerBaseActivity(), View.OnClickListener {

    companion object {

        /**
         * onCreate reads back both the MovieStream bundle and the "tmdb_id" extra; a null tmdbId
         * later becomes "-1" in the subtitle request.
         */
        fun start(context: Context, movieStream: MovieStream, tmdbId:String?=null) {
            val intent = Intent(context, MoviePlayerActivity::class.java)
            intent.putExtras(movieStream.toBundle())
            intent.putExtra("tmdb_id",tmdbId)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the time of the last saved playback position rather than a key press; the elapsed
     * observer uses it to save at most once every 3 seconds.
     */
    private var lastKeyDownTime : Long = 0
    private lateinit var user:ProfileUser
    private lateinit var movieStream:MovieStream

    /**
     * Player events write these with postValue, and the observers registered in onCreate turn them
     * into UI changes.
     */
    private val isBuffering = MutableLiveData(false)
    private val isPlaying = MutableLiveData(false)
    private val duration = MutableLiveData(0L)
    private val elapsed = MutableLiveData(0L)

    /**
     * Stays false until the first Playing event has applied any saved resume point, so the early
     * zero positions reported before that cannot overwrite the stored position.
     */
    private var hasCheckedForResume = false
    /**
     * Set once a duration above 1 ms is known; until then the buffering spinner is never hidden.
     */
    private var hasPlayedOnce = false
    private var mediaPlayer: MediaPlayer? = null
    private var libVLC: LibVLC? = null
    private var hasUpdatedAspectRatio = false
    /**
     * Non-null only while the lost-network dialog from onLost is showing; onAvailable acts only in
     * that case.
     */
    private var networkFrag:NetworkFragment? = null
    /**
     * Ensures at most one delayed controller hide is pending at a time.
     */
    private var hidingAssigned = false
    private var tmdbId:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movie_player)
        movieSubsLang1Folder = getExternalFilesDir("movies_subs_lang1")
        movieSubsLang2Folder = getExternalFilesDir("movies_subs_lang2")

        user = UserHelper.getCurrentUser(this)

        // Without a valid stream in the extras onCreate stops here, before any player is created.
        movieStream = MovieStream.fromBundle(intent.extras) ?: return
        tmdbId = intent.getStringExtra("tmdb_id")

        val nameTV = findViewById<TextView>(R.id.tv_name)
        nameTV.text = movieStream.name

        // Creating LibVLC can throw, for example if its native library fails to load; the activity
        // then shows an error and closes.
        try {
            libVLC = LibVLC(this)
            mediaPlayer = MediaPlayer(libVLC)
            val userAgent = Prefs.getAgent(this)
            libVLC?.setUserAgent(userAgent, userAgent)
        }catch (e:Throwable){
            showToast(this, R.string.error)
            finish()
            return
        }
        // The stream URL is built from the current user, the stream id and the container
        // extension, which must not be null here.
        val movieUrl = RetrofitClient.getMovieStream(user, movieStream.stream_id.toString(), movieStream.container_extension!!)
        val media = getMedia(movieUrl)
        mediaPlayer?.media = media
        // The player is given the media first, then the local reference is released.
        media.release()
        mediaPlayer?.play()

        // Attaches the video layout with subtitles enabled and without a texture view.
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
            toggle()
        }

        findViewById<ImageButton>(R.id.btn_rewind).setOnClickListener {
            rewind(null)
        }

        findViewById<ImageButton>(R.id.btn_rewind_60).setOnClickListener {
            rewind(-60000)
        }


        findViewById<ImageButton>(R.id.btn_forward).setOnClickListener {
            forward(null)
        }
        findViewById<ImageButton>(R.id.btn_forward_60).setOnClickListener {
            forward(60000)
        }

        isPlaying.observe(this) {
            if (it) {
                findViewById<ImageButton>(R.id.btn_toggle)?.setImageResource(R.drawable.ic_pause)
            } else {
                findViewById<ImageButton>(R.id.btn_toggle)?.setImageResource(R.drawable.ic_play)
            }
            updateSizes()
        }

        // Example: elapsed 125,400 ms is shown, moves the seek bar (whose range is in
        // milliseconds), and is saved as 125 seconds under "movie_<stream_id>" and in MovieCache
        // if more than 3 seconds have passed since the last save.
        elapsed.observe(this) {
            findViewById<TextView>(R.id.tv_position)?.text = MyUtils.formatMillis(it)
            findViewById<SeekBar>(R.id.seek_bar)?.progress = it.toInt()

            if(!hasCheckedForResume){
                return@observe
            }
            val currentTimeMillis = System.currentTimeMillis()
            if(currentTimeMillis - lastKeyDownTime > 3000){
                try {
                    Prefs.put(this,"movie_${movieStream.stream_id}",(it/1000L))
                }catch (e:Throwable){}
                MyUtils.log("putting progress...")
                lastKeyDownTime = currentTimeMillis
                MovieCache.setResumeInfo(movieStream.stream_id,(it/1000L).toInt())
            }
        }

        duration.observe(this) {
            findViewById<TextView>(R.id.tv_duration)?.text = MyUtils.formatMillis(it)
            findViewById<SeekBar>(R.id.seek_bar)?.max = it.toInt()
            if(it > 1){
                hasPlayedOnce  = true
            }
        }

        // Hiding waits for hasPlayedOnce, so the spinner stays up through the first load even if a
        // non-buffering event comes first.
        isBuffering.observe(this) {
            if (it) {
                findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.VISIBLE
            } else {
                if (hasPlayedOnce) {
                    findViewById<ProgressBar>(R.id.progress_bar)?.visibility = View.INVISIBLE
                }
            }
        }
        findViewById<SeekBar>(R.id.seek_bar).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                // Only seeks for user-driven changes; the progress updates from the elapsed
                // observer pass false and are ignored.
                if (b) {
                    try {
                        mediaPlayer?.time = i.toLong()
                    }catch (e:Throwable){}
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}

        })
        mediaPlayer?.setEventListener {
            if(it.type == MediaPlayer.Event.LengthChanged){
                MyUtils.log("Length changed... length \${mediaPlayer.length} position \${mediaPlayer.position}")
                duration.postValue(mediaPlayer?.length)
            }else if (it.type == MediaPlayer.Event.Playing) {
                findViewById<TextView>(R.id.tv_offline).visibility = View.GONE
                findViewById<TextView>(R.id.tv_offline).text = getString(R.string.ch_offline)
                isPlaying.postValue(true)
                duration.postValue(mediaPlayer?.length)
                if (!hasUpdatedAspectRatio) {
                    PlayerUtils.updateAspectRatio(this, mediaPlayer)
                    hasUpdatedAspectRatio = true
                }

                // Resume runs once, on the first Playing event. Example: saved 5,380 s on a
                // 5,400,000 ms movie gives 5,380,000 + 30,000 = 5,410,000, which is not below the
                // length, so playback starts from the beginning; a point more than 30 s before the
                // end is seeked to. With no known length the fallback makes the test true.
                if(!hasCheckedForResume) {
                    val resume = Prefs.get(this, "movie_${movieStream.stream_id}")
                    val resVal = resume * 1000L
                    if((resVal+30000L) < (mediaPlayer?.length ?: (resVal+40000L))){
                        mediaPlayer?.time = (resume*1000).toLong()
                    }
                    hasCheckedForResume = true
                }


                // The resolution badge is chosen from the video width and is skipped while the
                // track size is unknown or zero.
                val width = mediaPlayer?.currentVideoTrack?.width
                val height = mediaPlayer?.currentVideoTrack?.height
                if(width != null && width != 0 && height != null && height != 0){
                    val logRes = MyUtils.getProperResLogo(width)
                    findViewById<ImageView>(R.id.iv_resolution).setImageResource(logRes)
                }

            } else if (it.type == MediaPlayer.Event.EncounteredError) {
                findViewById<TextView>(R.id.tv_offline).let { textView ->
                    textView.visibility = View.VISIBLE
                    // The offline message is only switched to the no-network text when the
                    // connection check returns below 1.
                    if(MyUtils.checkConnection(this) < 1){
                        findViewById<TextView>(R.id.tv_offline).text = getString(R.string.no_net_note)
                    }
                }
            } else if (it.type ==  MediaPlayer.Event.TimeChanged) {
                elapsed.postValue(mediaPlayer?.time)
                // TimeChanged fires repeatedly during playback, so it also schedules the
                // controller auto-hide.
                hideControllerOnTimout()
            } else if (it.type == MediaPlayer.Event.Paused) {
                isPlaying.postValue(false)
            } else if (it.type == MediaPlayer.Event.Stopped) {
                isPlaying.postValue(false)
            } else if (it.type == MediaPlayer.Event.EndReached) {
                onBackPressed()
            }

            // Any event other than Buffering clears the buffering flag, but only after the first
            // real duration has been seen.
            if (it.type == MediaPlayer.Event.Buffering) {
                isBuffering.postValue(true)
            } else {
                if (hasPlayedOnce) {
                    isBuffering.postValue(false)
                }
            }
        }


        enterFullScreen(this,findViewById(R.id.video_layout))

        // Records this movie as watched and broadcasts so other screens can refresh their movie
        // lists.
        DatabaseHandler.putWatchedTime(this,movieStream)
        sendBroadcast(Intent("com.app.refreshed_movie"))
        downloadSubtitle()

        // The default-network callback needs API 24; onDestroy unregisters the same listener under
        // the same check.
        val conMan = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && conMan != null){
            conMan.registerDefaultNetworkCallback(networkListener)
        }


        val btnPip = findViewById<ImageButton>(R.id.btn_pip)
        MyUtils.showOrHidePiP(btnPip)
        findViewById<ImageButton>(R.id.btn_pip).setOnClickListener {
            // The three remote actions are only built on API 26+; on API 29 and below PiP is
            // entered first and the actions are set afterwards, while API 30+ passes them when
            // entering. Without PiP support the button is hidden on first tap.
            if (Build.VERSION.SDK_INT >= 24 && packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                try {
                    val icopen = Icon.createWithResource(this, R.drawable.ic_rw_60)
                    val icnew = Icon.createWithResource(this, R.drawable.ic_play)
                    val icshare = Icon.createWithResource(this, R.drawable.ic_ff_60)
                    val actions = ArrayList<RemoteAction>()
                    if (Build.VERSION.SDK_INT >= 26) {
                        actions.add(RemoteAction(icopen, "Rewind", "Rewind", pRew))
                        actions.add(RemoteAction(icnew, "Toggle", "Toggle playback", pToggle))
                        actions.add(RemoteAction(icshare, "Forward", "Fast Forward", pffw))
                    }
                    if (Build.VERSION.SDK_INT <= 29) {
                        enterPictureInPictureMode()
                    } else {
                        enterPictureInPictureMode(PictureInPictureParams.Builder().setActions(actions).build())
                    }
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (Build.VERSION.SDK_INT <= 29) setPictureInPictureParams(PictureInPictureParams.Builder().setActions(actions).build())
                    }
                } catch (e: Throwable) {
                }
            } else {
                findViewById<ImageButton>(R.id.btn_pip).visibility = View.GONE
            }
        }
    }

    /**
     * onLost pauses and shows a non-cancelable dialog whose dismissal finishes the activity;
     * onAvailable dismisses that dialog, releases the player and recreates the activity on the
     * main thread, so playback restarts and resumes from the saved position.
     */
    private val networkListener = object:ConnectivityManager.NetworkCallback(){

        override fun onAvailable(network: Network) {
            if(networkFrag != null) {
                try {
                    networkFrag?.dismiss()
                    networkFrag = null
                }catch (t:Throwable){}
                CoroutineScope(Dispatchers.Main).launch {
                    try {
                        val player = mediaPlayer
                        player?.release()
                    }catch (t:Throwable){}
                    this@MoviePlayerActivity.recreate()
                }
            }
        }

        override fun onLost(network: Network) {
            val player = mediaPlayer
            player?.pause()
            networkFrag = NetworkFragment()
            networkFrag?.setCancelable(false)
            networkFrag?.onDismiss = {
                finish()
            }
            try {
                networkFrag?.show(supportFragmentManager, "")
            }catch (e:Throwable){}
        }
    }

    /**
     * Runs on an IO coroutine only when subtitle downloads are enabled. Both folders are emptied
     * of earlier downloads, or created, before new files are written. Each language preference is
     * lowercased and cut to its first three characters, so "English" becomes "eng"; shorter values
     * are skipped.
     */
    private fun downloadSubtitle(){
        CoroutineScope(Dispatchers.IO).launch {
            val prefs = Prefs.getDownloadSubtitle(this@MoviePlayerActivity)
            if(!prefs){
                return@launch
            }

            if(movieSubsLang1Folder?.exists() == true){
                MyUtils.log("movies subs folder exists")
                movieSubsLang1Folder?.listFiles()?.forEach {
                    MyUtils.log("deleting sub... ${it.name}")
                    it.delete()
                }
            }else{
                MyUtils.log("movies subs folder does not exist, creating....")
                movieSubsLang1Folder?.mkdir()
            }

            if(movieSubsLang2Folder?.exists() == true){
                MyUtils.log("movies subs folder exists")
                movieSubsLang2Folder?.listFiles()?.forEach {
                    MyUtils.log("deleting sub... ${it.name}")
                    it.delete()
                }
            }else{
                MyUtils.log("movies subs folder does not exist, creating....")
                movieSubsLang2Folder?.mkdir()
            }
            var lang1 = Prefs.getSubLang1(this@MoviePlayerActivity).lowercase()
            var lang2 = Prefs.getSubLang2(this@MoviePlayerActivity).lowercase()
            if(lang1.isNotEmpty() && lang1.length >= 3){
                lang1 = lang1.substring(0,3)
                downloadSubtitleNow(lang1,"${user.userName}${user.password}",(tmdbId ?: "-1"),movieSubsLang1Folder,lang1)
            }
            if(lang2.isNotEmpty() && lang2.length >= 3){
                lang2 = lang2.substring(0,3)
                downloadSubtitleNow(lang2,"${user.userName}${user.password}",(tmdbId ?: "-1"),movieSubsLang2Folder,lang2)
            }
        }
    }

    /**
     * Requests the subtitle list for one language and movie, passing the user name and password
     * joined into one URL-encoded value. A response without a true status or with no paths ends
     * quietly. Each path is downloaded in turn to movie_sub_<index>.vtt; numbering restarts for
     * every language, and the separate folders keep the two sets apart. Every file that exists
     * afterwards is added to the player as a subtitle slave (type 0) without being selected. Any
     * failure is only logged.
     */
    private suspend fun downloadSubtitleNow(language:String, user:String, tmdbId:String, movieSubsFolder:File?,langFull:String){
        try {
            val request = "http://203.0.113.10/~media/subtitle.php?language=$language&user=${URLEncoder.encode(user, "UTF-8")}&tmdb_id=$tmdbId"
            // The request carries the user's credentials, so they are left out of the log
            MyUtils.log("subtitle request language=$language tmdb_id=$tmdbId")
            val response = RetrofitClient.api.getString(request).execute()
            if(response.isSuccessful){
                val strResponse = response.body()
                val json = Gson().fromJson(strResponse, SubtitleResponse::class.java)
                if (json.status == null || !json.status!! || json.paths == null || json.paths!!.isEmpty()) {
                    return
                }

                val paths = json.paths
                val subtitles = paths!!.size
                MyUtils.showLongToast(this@MoviePlayerActivity,"Found $subtitles subtitles for this movie\nDownload started !")
                val outputFiles = mutableListOf<File>()
                paths?.forEachIndexed { index, s ->
                    val outputFile = File(movieSubsFolder,"movie_sub_$index.vtt")
                    val startTime = System.currentTimeMillis()
                    downloadFile(s,outputFile)
                    val downloadTime = System.currentTimeMillis() - startTime
                    MyUtils.log("download took ${downloadTime / 1000} secs index $index")
                    if (outputFile.exists()) outputFiles.add(outputFile)
                }

                outputFiles.forEach {
                    mediaPlayer?.addSlave(0,Uri.fromFile(it),false)
                }

                withContext(Dispatchers.Main){
                    Alerter.create(this@MoviePlayerActivity).setText("Downloaded ${outputFiles.size} $langFull subtitles").setIcon(R.drawable.cast_ic_mini_controller_closed_caption).setIconColorFilter(0).setBackgroundColorRes(R.color.semi_constant).show()
                }
            }
        }catch (t:Throwable){
            MyUtils.log("errrr ${t.message}")
        }

    }

    /**
     * Opens one connection for the content length and a second stream for the data. A known length
     * is read exactly with readFully; -1 reads to the end of the stream. On an I/O error the
     * partial file is deleted, so the caller's exists() check skips it.
     */
    private fun downloadFile(url:String,output:File){
        try {
            val url = URL(url)
            val connection = url.openConnection()
            val fileLength: Int = connection.contentLength
            // download the file; an unknown length (-1) is read to the end of the stream
            val data = DataInputStream(url.openStream()).use { `input` ->
                if (fileLength >= 0) ByteArray(fileLength).also { `input`.readFully(it) } else `input`.readBytes()
            }
            DataOutputStream(FileOutputStream(output)).use { out ->
                out.write(data)
                out.flush()
            }
        } catch (e: FileNotFoundException) {
            MyUtils.log("errrr FileNotFoundException ${e.message}")
            output.delete()
        } catch (e: IOException) {
            MyUtils.log("errrr  IOException ${e.message}")
            output.delete()
        }
    }

    /**
     * Tapping the video layout only brings back the controller; the track and display buttons open
     * PlayerUtils dialogs for the current player.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_display_setting -> {
                PlayerUtils.showDisplayDialog(this, mediaPlayer)
            }
            com.alliptvplayernew.alliptvplayeriptvbox.R.id.video_layout -> {
                showController()
            }
            com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_audio_track -> {
                PlayerUtils.showAudioTrackDialog(this, mediaPlayer)
            }
            com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_video_track -> {
                PlayerUtils.showVideoTrackDialog(this, mediaPlayer)
            }
            com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_subtitle_track -> {
                PlayerUtils.showSubtitlesTrackDialog(this, mediaPlayer)
            }
            else -> {

            }
        }
    }

    /**
     * Focus moves to the play/pause button so remote-control navigation starts there.
     */
    fun showController() {
        findViewById<FrameLayout?>(R.id.custom_controller)?.visibility = View.VISIBLE
        findViewById<ImageButton>(R.id.btn_toggle).requestFocus()

    }

    /**
     * Focus moves to the video layout so the next click or select shows the controller again.
     */
    fun hideController() {
        findViewById<FrameLayout?>(R.id.custom_controller)?.visibility = View.GONE
        findViewById<VLCVideoLayout>(R.id.video_layout).requestFocus()


    }

    /**
     * Regaining focus shows the controller and reapplies full screen; losing focus, for example to
     * a dialog, hides the controller.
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
     * After the delay the controller is hidden, the flag cleared and full screen reapplied; the
     * next TimeChanged event then schedules another hide.
     */
    private fun hideControllerOnTimout() {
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
     * delta must not be null. The result is clamped at zero only: at 5,000 ms a 10,000 ms rewind
     * gives -5,000, which becomes 0; forward seeks have no upper clamp.
     */
    fun seek(delta: Long?) {
        val time = (mediaPlayer?.time ?: 0) + delta!!
        val newTime = if (time < 0) 0L else time
        try {
            mediaPlayer?.time = newTime
        }catch (e:Throwable){}
    }

    /**
     * Without an explicit change the jump is 10 seconds; the 60-second buttons pass 60,000.
     */
    private fun forward(change: Long?) {
        val millis = change ?: 10000L
        seek(millis)
    }

    private fun rewind(change: Long?) {
        val millis = change ?: -10000L
        seek(millis)
    }


    private fun getMedia(url: String): Media {
        return Media(libVLC, Uri.parse(url))
    }


    /**
     * Pauses when the activity is no longer visible; the player is kept until onDestroy.
     */
    override fun onStop() {
        super.onStop()
        try {
            mediaPlayer?.pause()
        }catch (t:Throwable){}
    }

    /**
     * The player is stopped and detached from its views before its media and the player itself are
     * released, and LibVLC is released last.
     */
    override fun onDestroy() {
        MyUtils.log("onDestroy")
        try {
            mediaPlayer?.stop()
            mediaPlayer?.detachViews()
            mediaPlayer?.media?.release()
            mediaPlayer?.release()
            libVLC?.release()
        }catch (e:Throwable){}
        val conMan = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && conMan != null){
            try {
                conMan.unregisterNetworkCallback(networkListener)
            }catch (e:Throwable){}
        }
        super.onDestroy()
    }

    /**
     * Decides from the isPlaying LiveData, which changes only after the Playing or Paused event
     * has been posted.
     */
    override fun toggle() {
        if(isPlaying.value == true) {
            mediaPlayer?.pause()
        }else{
            mediaPlayer?.play()
        }

    }

    /**
     * The base-class hooks jump by 60 seconds, unlike the 10-second default of the private
     * overloads.
     */
    override fun rewind() {
        rewind(-60000)
    }

    override fun forward() {
        forward(60000)
    }

    private fun updateSizes() {}

}
