/*
 * Shows the details of one movie stream passed in the launching intent and starts playback either
 * locally or on a Cast device. onCreate reads the stream, shows a progress dialog and calls
 * refresh, which fetches the vod info on an IO coroutine, stores it in the movieInfo field, fills
 * the views on the main thread and then loads related movies from the local database. The
 * movieInfo field is shared: the watch button passes its tmdb_id to the player and setupResume
 * uses its duration, so both see null until the fetch has finished. onResume runs setupResume and
 * setupCast each time, and the saved playback position is read from Prefs under "movie_" plus the
 * stream id, in seconds.
 */
package com.briletra.movie

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.mediarouter.app.MediaRouteButton

import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.gson.Gson
import com.briletra.TMDBVideosAdapter
import com.briletra.YoutubePlayerActivity
import com.briletra.cast.CastAdapter
import com.briletra.chromecast.CastUtils
import com.briletra.chromecast.MyExpandedController
import com.briletra.common.Prefs
import com.briletra.common.Slider
import com.briletra.home.enterFullScreen
import com.briletra.player.MoviePlayerActivity
import com.briletra.player.R
import com.briletra.repository.RetrofitClient
import com.briletra.repository.enqueue
import com.briletra.repository.models.MovieStream
import com.briletra.repository.models.ProfileUser
import com.briletra.repository.models.cast.Result
import com.briletra.repository.models.movieInfo.MovieInfo
import com.briletra.repository.showToast
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.settings.UserHelper
import com.briletra.utils.MyUtils

import kotlinx.android.synthetic.main.activity_movie_info.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MovieInfoActivity : AppCompatActivity() {
    /**
     * Set only inside the setupCast callback, so the watch button's Cast checks read whatever
     * value that callback has delivered so far.
     */
    private var mCastContext: CastContext? = null
    lateinit var user: ProfileUser
    /**
     * Written from the IO coroutine in refresh and read on the main thread by the watch button and
     * setupResume; it remains null if the fetch fails.
     */
    private var movieInfo: MovieInfo? = null
    lateinit var databaseHandler: DatabaseHandler
    lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movie_info)

        findViewById<LinearLayout>(R.id.btn_back).setOnClickListener {
            onBackPressed()
        }
        progressDialog = ProgressDialog(this)
        user = UserHelper.getCurrentUser(this@MovieInfoActivity)
        databaseHandler = DatabaseHandler(this@MovieInfoActivity)

        // Returning here leaves the watch button without a listener and starts no fetch;
        // setupResume returns early for the same missing stream.
        val stream = MovieStream.fromBundle(intent.extras) ?: return
        tv_name.text = stream.name
        // refresh dismisses this dialog on every path: an unsuccessful response, success, or any
        // thrown error.
        progressDialog.show()
        refresh(stream)

        findViewById<TextView>(R.id.btn_watch).setOnClickListener {
            // Connecting is checked before connected, so a tap during session setup shows a toast
            // instead of falling through to local playback.
            if (CastUtils.isConnecting(mCastContext)) {
                MyUtils.showToast(this@MovieInfoActivity, getString(R.string.cast_connecting))
            } else if (CastUtils.isConnected(mCastContext)) {
                playOnChromeCast(stream)
            } else {
                try {
                    // tmdb_id is null here when the details fetch has not finished or has failed.
                    MoviePlayerActivity.start(this, stream, movieInfo?.mInfo?.tmdb_id)
                } catch (th: Throwable) {
                    showToast(this, R.string.error)
                }
            }
        }
        findViewById<ImageView>(R.id.iv_favourite).visibility =
            if (stream.isFavourite == 1) View.VISIBLE else View.GONE
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Applied again each time focus returns, such as after a popup closes or when coming
            // back from the player.
            enterFullScreen(this@MovieInfoActivity, root_view)
        }
    }

    private fun playOnChromeCast(movieStream: MovieStream) {
        // The saved position is in seconds and is converted to milliseconds for the load request,
        // so 90 becomes 90000.
        val seconds = Prefs.get(this, "movie_" + movieStream.stream_id)

        // Without an active Cast session nothing is loaded.
        val remoteMediaClient = mCastContext?.sessionManager?.currentCastSession?.remoteMediaClient ?: return
        // Registered before load so that the first status update after loading opens the expanded
        // controller; the callback removes itself, so each call launches the controller once.
        remoteMediaClient.registerCallback(object : RemoteMediaClient.Callback() {
            override fun onStatusUpdated() {
                val intent = Intent(this@MovieInfoActivity, MyExpandedController::class.java)
                startActivity(intent)
                remoteMediaClient.unregisterCallback(this)
            }
        })
        remoteMediaClient.load(
            MediaLoadRequestData.Builder()
                .setMediaInfo(movieStream.toMediaInfo(this))
                .setAutoplay(true)
                .setCurrentTime(seconds * 1000L)
                .build()
        )
    }

    fun setupCast() {
        CastUtils.setupCast(this) {
            mCastContext = it
            findViewById<MediaRouteButton>(R.id.media_route_button).visibility = View.VISIBLE
            CastButtonFactory.setUpMediaRouteButton(
                this,
                findViewById(R.id.media_route_button)
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the button label and progress bar pick up a position the player
        // saved while this screen was in the background.
        setupResume()
        setupCast()
    }

    override fun onDestroy() {
        progressDialog.dismiss()
        super.onDestroy()
    }

    fun setupResume() {
        val stream = MovieStream.fromBundle(intent.extras) ?: return
        val seconds = Prefs.get(this, "movie_" + stream.stream_id)
        // A stored value of 0 keeps the default button label; 3725 seconds is shown via
        // formatMillis(3725000).
        if (seconds > 0) {
            findViewById<TextView>(R.id.btn_watch).text =
                getString(R.string.resume, MyUtils.formatMillis(seconds * 1000L))
        }
        // Before refresh finishes the duration is null and the bar is hidden; refresh calls this
        // method again once the details are in.
        val duration = movieInfo?.mInfo?.duration_secs
        if (duration != null) {
            pb_progress.visibility = View.VISIBLE
            // Max and progress are both in seconds, so 1800 of 5400 fills a third of the bar.
            pb_progress.max = duration
            pb_progress.progress = seconds
        } else {
            pb_progress.visibility = View.GONE
        }
    }

    private fun refresh(movieStream: MovieStream) {
        // Runs on IO because execute() blocks; every view change goes through
        // withContext(Dispatchers.Main).
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The request URL is built from the user's host and credentials, with the stream
                // id as vod_id.
                val query =
                    user.hostUrl + "/player_api.php?" + user.credentials() + "&action=get_vod_info&vod_id=" + movieStream.stream_id
                MyUtils.log("query action=get_vod_info&vod_id=" + movieStream.stream_id)
                val response = RetrofitClient.api.getString(query).execute()
                if (!response.isSuccessful) {
                    MyUtils.log("response not successfull")
                    withContext(Dispatchers.Main) { progressDialog.dismiss() }
                    return@launch
                }
                val responseBody = response.body()
                // A parse failure or missing mInfo throws inside this try and ends in the catch
                // below, which dismisses the dialog.
                val movieInfo = Gson().fromJson<MovieInfo>(responseBody, MovieInfo::class.java)
                // Assigned before switching to Main so the setupResume call at the end of that
                // block sees the duration.
                this@MovieInfoActivity.movieInfo = movieInfo
                withContext(Dispatchers.Main) {
                    if (movieInfo.mInfo.movie_image != null) {
                        val imageView = iv_logo as ImageView
                        MyUtils.loadPoster(imageView, movieInfo.mInfo.movie_image)
                    }
                    Slider.setupSlider(this@MovieInfoActivity, image_slider, movieInfo.mInfo.backdrop_path)
                    tv_director.text = movieInfo.mInfo.director
                    tv_release_date.text = movieInfo.mInfo.releasedate
                    tv_duration.text = movieInfo.mInfo.duration
                    tv_casts.text = movieInfo.mInfo.cast
                    movieInfo.mInfo.rating?.let { rating ->
                        try {
                            // The score is halved for the bar, so "7.4" gives 3.7; text that does
                            // not parse throws and is ignored, leaving the bar as it was.
                            findViewById<RatingBar>(R.id.rating_bar).rating = rating.toFloat() / 2
                        } catch (ignored: Throwable) {
                        }
                    }
                    // The genre may arrive as a single string or as a JSON array; array items that
                    // are strings are appended with no separator, so ["Drama","Crime"] shows
                    // "DramaCrime", and other items are skipped.
                    movieInfo.mInfo.genre?.let { genre ->
                        if (genre is String) {
                            findViewById<TextView>(R.id.tv_genre).text = genre
                        } else if (genre is List<*>) {
                            val genreStr = StringBuilder()
                            genre.forEach {
                                if (it is String) {
                                    genreStr.append(it)
                                }
                            }
                            findViewById<TextView>(R.id.tv_genre).text = genreStr.toString()
                        }
                    }
                    tv_description.text = movieInfo.mInfo.plot
                    tv_description.setOnClickListener {
                        MyUtils.infoPopup(this@MovieInfoActivity, getString(R.string.plot), movieInfo.mInfo.plot, getString(R.string.ok))
                    }
                    if (TextUtils.isEmpty(movieInfo.mInfo.youtube_trailer)) {
                        btn_watch_trailer.visibility = View.GONE
                    } else {
                        btn_watch_trailer.visibility = View.VISIBLE
                        btn_watch_trailer.setOnClickListener {
                            // Read again at click time; a null value makes the click do nothing.
                            val youtubeTrailer = movieInfo.mInfo.youtube_trailer ?: return@setOnClickListener
                            YoutubePlayerActivity.launch(it.context, youtubeTrailer)
                        }
                    }
                    movieInfo.mInfo.tmdb_id?.let {
                        // The credits request is asynchronous; the cast list is filled only when a
                        // body arrives, and an error leaves it empty.
                        RetrofitClient.api.getMovieCredits(it).enqueue { response, error ->
                            val body = response?.body()
                            body?.let { body ->
                                val adapter = CastAdapter()
                                recycler_view_cast.adapter = adapter
                                adapter.setList(body)
                            }
                        }
                        getVideos(it)
                    }
                    progressDialog.dismiss()
                    // Second call, now that movieInfo holds the duration, so the progress bar can
                    // be shown.
                    setupResume()
                }
                // Runs on IO after the Main block above completes, so related movies appear after
                // the details; a null category_id throws and is handled by the catch.
                val adapter = MoviesAdapter()
                val moviesList = databaseHandler.getRelatedMovies(
                    user,
                    movieStream.category_id!!,
                    movieStream.stream_id.toString()
                )
                adapter.setList(moviesList)
                withContext(Dispatchers.Main) {
                    recycler_view_related.adapter = adapter
                }
            } catch (th: Throwable) {
                MyUtils.log(th.message.toString())
                withContext(Dispatchers.Main) { progressDialog.dismiss() }
            }
        }

    }

    /**
     * Only a successful response with no error and a non-null body is used, and only results whose
     * site is exactly "YouTube" are kept.
     */
    fun getVideos(tmdbId: String) {
        RetrofitClient.api.getMovieVideos(tmdbId).enqueue { response, error ->
            if (response != null && response.isSuccessful && error == null) {
                if (response.body() == null) return@enqueue

                response.body()?.results?.let { results ->
                    onVideos(results.filter { it.site == "YouTube" })
                }

            }
        }
    }

    private fun onVideos(videos: List<Result>) {
        // An empty list leaves the videos section and its title hidden.
        if (videos.isEmpty()) return

        recycler_view_videos.visibility = View.VISIBLE
        tv_videos_title.visibility = View.VISIBLE
        val adapter = TMDBVideosAdapter()
        recycler_view_videos.adapter = adapter
        adapter.setList(videos)
    }
}
