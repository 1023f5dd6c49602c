/*
 * Shows the details of one series passed in the intent extras. refresh fetches the series info
 * from the player API on an IO coroutine, fills the header views on the main thread, then loads a
 * credits list into the cast row. inflateSeriesInfo builds the season list and shows the first
 * season; inflateOneSeason and inflateEpisodes fill the episode list and the watch button. A
 * broadcast receiver records resume data (season, episode name, progress, position), stores it in
 * Prefs under the series id and rewrites the watch button. seasonNo is set by inflateOneSeason and
 * read by the receiver.
 */
package com.briletra.series

import android.app.Dialog
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.gson.GsonBuilder
import com.makeramen.roundedimageview.RoundedImageView
import com.briletra.EllipsizedTextView
import com.briletra.YoutubePlayerActivity
import com.briletra.cast.CastAdapter
import com.briletra.chromecast.CastUtils
import com.briletra.common.MyReceiver
import com.briletra.common.Prefs
import com.briletra.common.Slider
import com.briletra.player.R
import com.briletra.player.SeasonPlayerActivity
import com.briletra.repository.RetrofitClient
import com.briletra.repository.models.ProfileUser
import com.briletra.repository.models.SeriesStream
import com.briletra.repository.models.seriesInfo.Episode
import com.briletra.repository.models.seriesInfo.EpisodeInfoAdapterFactory
import com.briletra.repository.models.seriesInfo.MyCustomSeason
import com.briletra.repository.models.seriesInfo.SeriesInfo
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.settings.UserHelper
import com.briletra.utils.MyUtils
import com.smarteist.autoimageslider.SliderView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SeriesInfoActivity : AppCompatActivity() {

    private var seriesStream: SeriesStream? = null
    /**
     * Key of the season currently shown. It stays empty until inflateOneSeason runs, and the
     * receiver copies it into each new ResumeInfo.
     */
    private var seasonNo = ""
    /**
     * A single adapter is reused for every season: setList replaces its rows, and the receiver
     * refreshes one row by position.
     */
    private val episodesAdapter = EpisodesAdapter()
    private var dialogSeasons: DialogSeasons? = null
    lateinit var user: ProfileUser
    lateinit var databaseHandler: DatabaseHandler
    /**
     * Loading dialog. It is shown before refresh starts, hidden once the info is on screen and
     * dismissed in onDestroy.
     */
    var pd: Dialog? = null
    private var mCastContext: CastContext? = null
    /**
     * Resume data for this series. It is read from Prefs in onCreate and replaced whenever a
     * refresh broadcast arrives.
     */
    private var resumeInfo: ResumeInfo? = null
    /**
     * Registered at most once in onStart and unregistered in onDestroy, so it keeps receiving
     * while the activity is stopped.
     */
    private var receiver: MyReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_series_info)

        val ctx = this
        findViewById<TextView>(R.id.lb_duration).visibility = View.GONE

        findViewById<LinearLayout>(R.id.btn_back).setOnClickListener {
            onBackPressed()
        }

        pd = Dialog(ctx)
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_loading, null, false)

        // The cancel button is the only way to leave while loading, because the dialog is not
        // cancelable; it closes the dialog and finishes the activity.
        dialogLayout.findViewById<View>(com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_negative).setOnClickListener {
            pd?.dismiss()
            finish()
        }

        pd?.setContentView(dialogLayout)
        pd?.setCancelable(false)
        user = UserHelper.getCurrentUser(ctx)
        databaseHandler = DatabaseHandler(ctx)
        seriesStream = SeriesStream.fromBundle(intent.extras)
        // Without a stream in the extras, onCreate stops here: no request is made, and the
        // adapter, seasons dialog and resume data are never set.
        val seriesStream = seriesStream ?: return


        findViewById<TextView>(R.id.tv_name).text = seriesStream.name
        // The favourite mark is shown only when isFavourite equals exactly 1.
        val isFavourite = seriesStream.isFavourite == 1
        findViewById<ImageView>(R.id.iv_favourite).visibility = if (isFavourite) View.VISIBLE else View.GONE

        pd?.create()
        pd?.show()
        // refresh posts its view updates with withContext(Dispatchers.Main). Those updates cannot
        // run until onCreate returns, so the adapter and dialogSeasons below are always set before
        // the result arrives.
        refresh(seriesStream)


        findViewById<RecyclerView>(R.id.recycler_view_episodes).adapter = episodesAdapter
        dialogSeasons = DialogSeasons()

        // Uses the same key the receiver writes to: the series id as a string.
        resumeInfo =
            ResumeInfo.fromString(Prefs.getString(ctx, seriesStream.series_id.toString()))
        // This reset always happens before refresh writes the new id, because that write comes
        // after refresh's main-thread block, which waits for onCreate to finish.
        Prefs.put(ctx, "series_tmdb_id", "")
    }

    override fun onResume() {
        super.onResume()
        // The route button becomes visible and wired only when the cast setup hands back a
        // context.
        CastUtils.setupCast(this) {
            mCastContext = it
            findViewById<MediaRouteButton>(R.id.media_route_button).visibility = View.VISIBLE
            CastButtonFactory.setUpMediaRouteButton(
                this@SeriesInfoActivity,
                findViewById<MediaRouteButton>(R.id.media_route_button)
            )
        }
    }

    override fun onStart() {
        super.onStart()

        // onStart runs after every stop. The null check keeps a second receiver from being created
        // and registered.
        if (receiver == null) {
            receiver = MyReceiver { context, intent ->
                try {
                    // Missing extras fall back to position 0, progress 0 and an empty episode
                    // name.
                    val position = intent?.getIntExtra("position", 0) ?: 0
                    val progress = intent?.getIntExtra("progress", 0) ?: 0
                    val episodeName = intent?.getStringExtra("episode_name") ?: ""
                    resumeInfo = ResumeInfo(seasonNo, episodeName, progress, position)
                    // The text written here is what ResumeInfo.fromString reads back the next time
                    // onCreate runs.
                    seriesStream?.let { Prefs.put(this, it.series_id.toString(), resumeInfo.toString()) }
                    inflateResumeInfo()
                    // position is an index into the episode list currently in the adapter.
                    episodesAdapter.notifyItemChanged(position)
                } catch (ex: Throwable) {

                }
            }
            val filter = IntentFilter()
            filter.addAction("com.app.refresh_episode")
            // From API 26 on, the receiver is registered as not exported, so other apps cannot
            // deliver to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(receiver, filter)
            }
        }
    }

    override fun onDestroy() {
        pd?.dismiss()
        unregisterReceiver(receiver)

        super.onDestroy()
    }

    /**
     * Runs two blocking requests in sequence on an IO coroutine: series info, then credits for an
     * id taken from the backdrop path. The loading dialog is hidden only on the success path.
     * After any failure or unsuccessful response it stays up, and its cancel button is the way
     * out.
     */
    private fun refresh(seriesStream: SeriesStream) {
        val ctx = this
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val url =
                    "${user.hostUrl}/player_api.php?${user.credentials()}&action=get_series_info&series_id=${seriesStream.series_id}"
                val response = RetrofitClient.api.getString(url).execute()
                if (response.isSuccessful) {
                    val res = response.body()
                    // Credentials are left out of the logged query
                    MyUtils.log("query ${user.hostUrl}/player_api.php?action=get_series_info&series_id=${seriesStream.series_id}")
                    // The adapter factory is registered so that Gson can parse the episodes inside
                    // the series info.
                    val info: SeriesInfo = GsonBuilder()
                        .registerTypeAdapterFactory(EpisodeInfoAdapterFactory())
                        .create().fromJson(res, SeriesInfo::class.java)

                    withContext(Dispatchers.Main)
                    {
                        val cover = seriesStream.cover
                        cover?.let {
                            MyUtils.loadPoster(
                                findViewById<RoundedImageView>(R.id.iv_logo),
                                it
                            )
                        }
                        findViewById<TextView>(R.id.tv_director).text = info.info?.director
                        findViewById<TextView>(R.id.tv_release_date).text =
                            info.info?.releaseDate
                        findViewById<TextView>(R.id.tv_casts).text = info.info?.cast
                        findViewById<TextView>(R.id.tv_genre).text = info.info?.genre
                        findViewById<EllipsizedTextView>(R.id.tv_description).text =
                            info.info?.plot
                        // The rating is halved for the bar: for example, 8.4 becomes 4.2.
                        val rating = info.info?.rating
                        rating?.let {
                            try {
                                findViewById<RatingBar>(R.id.rating_bar).rating =
                                    rating.toFloat() / 2
                            } catch (ex: Throwable) {
                                // INVISIBLE keeps the bar's space in the layout while hiding a
                                // rating that failed to convert.
                                findViewById<RatingBar>(R.id.rating_bar).visibility =
                                    View.INVISIBLE
                            }
                        }

                        // Tapping the shortened description opens the full plot in a popup.
                        findViewById<EllipsizedTextView>(R.id.tv_description).setOnClickListener {
                            MyUtils.infoPopup(
                                this@SeriesInfoActivity,
                                getString(R.string.plot),
                                info.info?.plot,
                                getString(R.string.ok)
                            )
                        }
                        // TextUtils.isEmpty is true for both null and "", so a missing trailer
                        // removes the button.
                        if (TextUtils.isEmpty(info.info?.youtube_trailer)) {
                            findViewById<TextView>(R.id.btn_watch_trailer).visibility = View.GONE
                        } else {
                            findViewById<TextView>(R.id.btn_watch_trailer).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.btn_watch_trailer)
                                .setOnClickListener { v ->
                                    val context = v.context
                                    info.info?.youtube_trailer?.let { trailer ->
                                        YoutubePlayerActivity.launch(
                                            context,
                                            trailer
                                        )
                                    }
                                }
                        }
                        // hide keeps the dialog object for the final dismiss in onDestroy.
                        pd?.hide()
                        inflateSeriesInfo(seriesStream, info)
                    }
                    // This runs back on the IO thread, after the main-thread block has finished.
                    val id = MyUtils.extractSeriesId(info.info?.backdrop_path)
                    Prefs.put(ctx, "series_tmdb_id", id)
                    val responseCredits = RetrofitClient.api.getSeriesCredits(id).execute()
                    if (responseCredits.isSuccessful) {
                        // A null body ends the coroutine quietly, and the cast section keeps its
                        // layout visibility.
                        val credits = responseCredits.body() ?: return@launch

                        withContext(Dispatchers.Main)
                        {
                            val castAdapter = CastAdapter()
                            findViewById<RecyclerView>(R.id.recycler_view_cast).adapter = castAdapter
                            castAdapter.setList(credits)
                            // The cast title, list and divider appear only when the credits
                            // produced at least one item.
                            if (castAdapter.itemCount > 0) {
                                findViewById<TextView>(R.id.tv_title_cast).visibility = View.VISIBLE
                                findViewById<RecyclerView>(R.id.recycler_view_cast).visibility =
                                    View.VISIBLE
                                findViewById<TextView>(R.id.hr1).visibility = View.VISIBLE
                            }
                        }
                    } else {
                        MyUtils.log("response not successfull")
                    }
                } else {
                    MyUtils.log("response not successfull")
                }
            } catch (ex: Throwable) {
                // Exceptions from either request, from parsing or from either main-thread block
                // all end here and are only logged.
                MyUtils.print(ex)
                MyUtils.log(ex.message.toString())
            }
        }
    }

    /**
     * Sets up the backdrop slider and the seasons button, then fills the seasons dialog from the
     * keys of the episodes map. Picking a season shows it and closes the dialog. With no seasons,
     * the episode list stays empty.
     */
    fun inflateSeriesInfo(seriesStream: SeriesStream, seriesInfo: SeriesInfo) {
        val backdrop = seriesInfo.info?.backdrop_path
        backdrop?.let {
            val sliderView: SliderView = findViewById(R.id.image_slider)
            Slider.setupSlider(this, sliderView, it)
        }
        findViewById<TextView>(R.id.btn_seasons).setOnClickListener {
            dialogSeasons?.show(supportFragmentManager, "")
        }
        val seasons: MutableList<MyCustomSeason> = mutableListOf()
        // Keys are sorted by their numeric value, so "10","2","1" gives "1","2","10"; keys that
        // are not numbers map to null and are placed first.
        seriesInfo.episodes.keys.sortedBy { it.toIntOrNull() }.forEach { k ->
            val v = getString(R.string.season_1) + " $k"
            seasons.add(MyCustomSeason(k, v))
        }
        if (dialogSeasons == null)
            dialogSeasons = DialogSeasons()

        dialogSeasons?.seasonsAdapter?.setList(ArrayList(seasons))
        dialogSeasons?.seasonsAdapter?.seasonsListener = object :
            SeasonsAdapter.Companion.SeasonsListener {
            override fun onSeasonSelected(season: MyCustomSeason) {
                inflateOneSeason(seriesStream, seriesInfo, season)
                dialogSeasons?.dismiss()
            }
        }
        if (seasons.size > 0) {
            // The first season after sorting is the one shown by default.
            inflateOneSeason(seriesStream, seriesInfo, seasons[0])
        }
    }

    /**
     * Labels the seasons button, falling back to the plain season text without a click handler if
     * that fails. It then records seasonNo and passes the season's episodes and a default
     * thumbnail to inflateEpisodes.
     */
    private fun inflateOneSeason(
        seriesStream: SeriesStream,
        seriesInfo: SeriesInfo,
        s: MyCustomSeason
    ) {
        try {
            findViewById<TextView>(R.id.btn_seasons).text = s.name
        } catch (ex1: Throwable) {
            try {
                findViewById<TextView>(R.id.btn_seasons).text = getString(R.string.season_1)
                findViewById<TextView>(R.id.btn_seasons).setOnClickListener(null)
            } catch (ex2: Throwable) {
                MyUtils.print(ex2)
                MyUtils.log(ex2.message)
                return
            }
        }
        try {
            // seasonNo is set before the lookup, so it matches the season on screen even if that
            // season has no episodes.
            seasonNo = s.key
            // A key missing from the map gives an empty list.
            val episodes = seriesInfo.episodes[s.key] ?: java.util.ArrayList(0)
            // The default thumbnail is the first backdrop, then the cover, then "".
            var backdrop = Slider.getFirstBackdrop(seriesInfo.info?.backdrop_path)
            if (backdrop == null) {
                backdrop = seriesInfo.info?.cover ?: ""
            }
            inflateEpisodes(episodes, backdrop, seriesStream, s)
        } catch (ex: Throwable) {
            MyUtils.print(ex)
            MyUtils.log(ex.message)
        }
    }

    /**
     * If the saved resume season is this season, the watch button resumes. Otherwise it plays from
     * index 0 and names the first episode.
     */
    private fun inflateEpisodes(
        list: List<Episode>, defaultThumb: String = "",
        seriesStream: SeriesStream,
        s: MyCustomSeason
    ) {
        try {
            if (resumeInfo != null && s.key == resumeInfo?.season_no) {
                inflateResumeInfo()
            } else {
                // With an empty list, list[0] throws. The catch then sets the plain watch text,
                // and the episode count is not updated.
                findViewById<TextView>(R.id.btn_watch).text =
                    getString(R.string.watch_series) + " ${list[0].title}"
                findViewById<TextView>(R.id.btn_watch).setOnClickListener {
                    SeasonPlayerActivity.start(
                        this,
                        list as ArrayList<Episode>,
                        0,
                        seriesStream.series_id.toString()
                    )
                }
            }
            findViewById<TextView>(R.id.tv_episodes_count).text =
                getString(R.string.episodes) + " - ${list.size}"
        } catch (ex: Throwable) {
            findViewById<TextView>(R.id.btn_watch).text = getString(R.string.watch_series)
        }

        episodesAdapter.setList(list as ArrayList<Episode>, defaultThumb)
        // The listener is replaced on each season change, so each click opens the player on the
        // current list at the tapped index, with the default thumbnail.
        episodesAdapter.listener = object : EpisodesAdapter.Companion.Listener {
            override fun onClick(position: Int) {
                SeasonPlayerActivity.start(
                    this@SeriesInfoActivity,
                    list as ArrayList<Episode>,
                    position,
                    seriesStream.series_id.toString(),
                    defaultThumb
                )
            }
        }
    }

    /**
     * Writes the resume label and handler onto the watch button using the current resumeInfo.
     */
    private fun inflateResumeInfo() {
        // Names shorter than 25 characters fail the substring and are shown whole
        val episodeTitle = try {
            // A 40-character name becomes its first 25 characters followed by " ...".
            resumeInfo!!.episode_name?.substring(0, 25) + " ..."
        } catch (e: Throwable) {
            resumeInfo!!.episode_name
        }
        findViewById<TextView>(R.id.btn_watch).text = getString(
            R.string.resume,
            "$episodeTitle (${MyUtils.formatMillis((resumeInfo!!.progress?.times(1000L) ?: 0L))})"
        )
        findViewById<TextView>(R.id.btn_watch).setOnClickListener {
            // The saved position is an index into the list set by the last inflateEpisodes call.
            episodesAdapter.onClick(resumeInfo!!.position)
        }
    }
}
