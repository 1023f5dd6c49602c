/*
 * Shows the details screen for a title passed in the launching intent's extras, filled from TMDB
 * responses. onCreate reads the arguments, shows the name and a progress dialog, hides several
 * sections, then calls refresh. refresh does a blocking details request on an IO coroutine, parses
 * it with Gson and switches to the main thread to fill the views, start the credits request and
 * call getVideos, which hands YouTube entries to onVideos. The stored "box_type" preference picks
 * movie or tv endpoints for every request. progressDialog must be assigned before refresh starts,
 * and onDestroy cancels refreshJob and dismisses the dialog.
 */
package com.briletra.boxOffice

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.cast.framework.CastContext
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView
import com.briletra.EllipsizedTextView
import com.briletra.TMDBVideosAdapter
import com.briletra.cast.CastAdapter
import com.briletra.common.Prefs
import com.briletra.common.Slider
import com.briletra.home.enterFullScreen
import com.briletra.player.R
import com.briletra.repository.RetrofitClient
import com.briletra.repository.enqueue
import com.briletra.repository.models.cast.Credits
import com.briletra.repository.models.cast.Result
import com.briletra.utils.MyUtils
import com.smarteist.autoimageslider.SliderView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call

class MovieInfoActivity : AppCompatActivity() {

    /**
     * Written by refresh from the IO coroutine once the details response has been parsed.
     */
    private var movieInfo: BoxMovieInfo? = null

    private val mCastContext: CastContext? = null


    /**
     * Assigned in onCreate before refresh runs, since every exit path of refresh hides it and
     * onDestroy dismisses it.
     */
    lateinit var progressDialog: ProgressDialog

    /**
     * Kept only so onDestroy can cancel the coroutine, whose scope is not tied to the activity's
     * lifecycle.
     */
    private var refreshJob: Job? = null

    override fun onDestroy() {
        // Cancelling first means the coroutine's later switches to the main thread are cancelled
        // rather than touching this activity's views after it is destroyed.
        refreshJob?.cancel()
        progressDialog.dismiss()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_movie_info)

        findViewById<LinearLayout>(R.id.btn_back).setOnClickListener {
            onBackPressed()
        }

        progressDialog = ProgressDialog(this)

        val args = MovieResult.fromBundle(intent.extras)
        // When original_title is null the name field is shown instead.
        findViewById<TextView>(R.id.tv_name).text = args.original_title ?: args.name
        // Shown before refresh starts, so each exit path of refresh hides it.
        progressDialog.show()
        refresh(args)


        // These sections are hidden every time; only the videos section is revealed later, by
        // onVideos.
        findViewById<TextView>(R.id.btn_watch).visibility = View.GONE


        findViewById<TextView>(R.id.lb_director).visibility = View.GONE
        findViewById<TextView>(R.id.tv_director).visibility = View.GONE


        findViewById<TextView>(R.id.lb_cast).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.s_rv_cast).visibility = View.GONE
        findViewById<TextView>(R.id.s_rv_related).visibility = View.GONE

        findViewById<ImageView>(R.id.iv_favourite).visibility = View.INVISIBLE

    }
    /**
     * Full screen is applied again each time the window regains focus, for example after a popup
     * closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val rootView = findViewById<FrameLayout>(R.id.root_view)
            enterFullScreen(this, rootView)
        }
    }

    private fun refresh(movieStream: MovieResult) {

        // The IO dispatcher is needed because call.execute() below blocks; every view update is
        // wrapped in withContext(Dispatchers.Main).
        refreshJob = CoroutineScope(Dispatchers.IO).launch {
            try {

                // Only a stored value of exactly "movie" selects the movie endpoint; any other
                // value, including a missing one, uses the tv endpoint.
                val url = if (Prefs.getString(this@MovieInfoActivity, "box_type") == "movie") {
                    "https://api.themoviedb.org/3/movie/${movieStream.id}?api_key=YOUR_TMDB_API_KEY"
                } else {
                    "https://api.themoviedb.org/3/tv/${movieStream.id}?api_key=YOUR_TMDB_API_KEY"
                }


                MyUtils.log(url)

                val call = RetrofitClient.api.getString(url)

                val response = call.execute()
                // A failed response hides the progress dialog and returns before any other view
                // is touched.
                if (!response.isSuccessful) {
                    MyUtils.log("response not successfull")
                    withContext(Dispatchers.Main) { progressDialog.hide() }
                    return@launch
                }

                val json = response.body()
                // Gson fills BoxMovieInfo by field name, so the same class serves both movie and
                // TV responses, whose fields differ.
                val info: BoxMovieInfo = Gson().fromJson(json, BoxMovieInfo::class.java)
                movieInfo = info
                withContext(Dispatchers.Main) {

                    // One poster URL is used for both the logo image and the slider.
                    val cover = RetrofitClient.get200CastProfile(info.poster_path)

                    MyUtils.loadPoster(findViewById<RoundedImageView>(R.id.iv_logo), cover)

                    Slider.setupSlider(this@MovieInfoActivity, findViewById<SliderView>(R.id.image_slider), cover)

                    // Movies carry release_date and TV titles carry first_air_date, so whichever
                    // is non-null is shown.
                    findViewById<TextView>(R.id.tv_release_date).text = info.release_date ?: info.first_air_date

                    // formatMillis takes milliseconds. runtime is multiplied by a Long so the
                    // product cannot overflow Int; 120 minutes becomes 7200000L.
                    findViewById<TextView>(R.id.tv_duration).text = MyUtils.formatMillis((info.episode_run_time?.firstOrNull() ?: info.runtime) * 60000L)

                    val rating = info.vote_average
                    try {
                        // vote_average is on a 0 to 10 scale and the bar is out of five, so 7.4
                        // becomes 3.7; if this throws, the bar keeps its previous value.
                        findViewById<RatingBar>(R.id.rating_bar).rating = rating.toFloat() / 2f
                    }catch (e:Throwable){}

                    // Each genre name is followed by a comma, so two genres give "Drama,Crime,"
                    // with a trailing comma.
                    val builder = StringBuilder()
                    info.genres.forEach {
                        builder.append(it.name).append(",")
                    }
                    findViewById<TextView>(R.id.tv_genre).text = builder.toString()

                    findViewById<EllipsizedTextView>(R.id.tv_description).apply {
                        text = info.overview
                    }

                    // Tapping the description opens a popup with the full overview, which the
                    // ellipsized view may have cut short.
                    findViewById<EllipsizedTextView>(R.id.tv_description).apply {
                        setOnClickListener {
                            MyUtils.infoPopup(
                                this@MovieInfoActivity,
                                getString(R.string.plot),
                                info.overview,
                                getString(R.string.ok)
                            )
                        }
                    }


                    // Credits and videos take the TMDB id, on the tv paths for a TV title.
                    val credits = if (isTv()) RetrofitClient.api.getSeriesCredits(info.id.toString()) as Call<Credits?>
                    else RetrofitClient.api.getMovieCredits(info.id.toString())
                    // A null response or null body leaves the cast list without an adapter.
                    credits.enqueue { data, _ ->
                        data?.body()?.also {
                            findViewById<RecyclerView>(R.id.recycler_view_cast).apply {
                                val cast = CastAdapter()
                                adapter = cast
                                cast.setList(it)
                            }
                        }
                    }

                    // The videos request uses the id from the parsed response rather than the one
                    // passed in.
                    getVideos(info.id.toString())

                    // Hidden once the details are shown, without waiting for the credits or videos
                    // requests.
                    progressDialog.hide()
                }
            } catch (e: Throwable) {
                // Any failure, including a Gson parse error, is logged, then the dialog is hidden
                // and an error toast is shown on the main thread.
                MyUtils.log(e.message.toString())
                withContext(Dispatchers.Main) {
                    progressDialog.hide()
                    MyUtils.showToast(this@MovieInfoActivity, R.string.error)
                }
            }
        }
    }

    // The same choice as the details request: only a stored "movie" is a movie.
    private fun isTv() = Prefs.getString(this, "box_type") != "movie"

    /**
     * Uses the same movie or tv choice as the details request and keeps only entries whose site is
     * "YouTube".
     */
    fun getVideos(tmdbId: String) {
        val videos = if (isTv()) RetrofitClient.api.getSeriesVideos(tmdbId) else RetrofitClient.api.getMovieVideos(tmdbId)
        videos.enqueue { data, error ->
            if (data?.isSuccessful == true && error == null && data.body() != null) {
                data.body()?.results?.also { resultX ->
                    onVideos(resultX.filter { it.site == "YouTube" })
                }
            }
        }
    }
    private fun onVideos(list: List<Result>) {
        // An empty list leaves the section hidden, so a title with no YouTube videos shows no
        // empty list or heading.
        if (list.isEmpty()) return
        findViewById<RecyclerView>(R.id.recycler_view_videos).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_videos_title).visibility = View.VISIBLE

        // A new adapter is created and bound on each call rather than reusing one.
        val adapter = TMDBVideosAdapter()
        findViewById<RecyclerView>(R.id.recycler_view_videos).adapter = adapter
        adapter.setList(list)
    }

}
