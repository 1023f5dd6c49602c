/*
 * Shows the live TV channels of one category at a time, with a preview player fragment and a short
 * programme guide for the selected channel. The categories arrive as JSON in the launching intent,
 * selectedPosition indexes them, and each category's streams load from the local database on an IO
 * coroutine before being handed to ChannelsAdapter on the main thread. When the adapter reports a
 * selection, the channel is either previewed locally or sent to a cast device, and its short EPG
 * is fetched over the network and posted to the shortEpgs LiveData, which feeds ShortEpgAdapter.
 * Two ConstraintSets switch between the list layout and a full-screen layout; onKeyDown reads
 * digit keys as a channel number and D-pad keys as channel or category moves, depending on that
 * mode. A network callback and a broadcast receiver are registered in onCreate and removed in
 * onDestroy.
 */
package com.briletra.liveTv

import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.MutableLiveData
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briletra.chromecast.CastUtils
import com.briletra.chromecast.MyExpandedController
import com.briletra.common.MyReceiver
import com.briletra.common.PlayerBaseActivity
import com.briletra.common.Prefs
import com.briletra.home.enterFullScreen
import com.briletra.listeners.LiveTvListener
import com.briletra.player.R
import com.briletra.repository.RetrofitClient
import com.briletra.repository.models.Category
import com.briletra.repository.models.LiveTvStream
import com.briletra.repository.models.ProfileUser
import com.briletra.repository.models.epg.Epg_listings
import com.briletra.repository.models.epg.ShortEpg
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.settings.UserHelper
import com.briletra.utils.MyUtils

import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * previous, toggle, next and changeViewingState come from ViewingStateListener and forward to the
 * channel adapter, the preview fragment or swapViews.
 */
class ChannelsActivityNew : PlayerBaseActivity(), ViewingStateListener {

    lateinit var user: ProfileUser
    lateinit var databaseHandler: DatabaseHandler
    lateinit var categories: ArrayList<Category>

    /**
     * constraintSetOld holds the list layout as inflated and constraintSetNew the full-screen
     * layout; both are filled in onCreate, which must run before swapViews applies either.
     */
    val constraintSetOld = ConstraintSet()
    val constraintSetNew = ConstraintSet()

    lateinit var mainLayout: ConstraintLayout
    /**
     * Changed only by swapViews; onKeyDown and onBackPressed pick their behaviour from it.
     */
    val isFullScreen = MutableLiveData<Boolean>(false)

    private var previewChannelFragment: PreviewChannelFragment? = null

    /**
     * The view that had focus before going full screen, focused again on the way back.
     */
    var focus: View? = null

    /**
     * Null clears the guide list; background threads update it with postValue.
     */
    val shortEpgs = MutableLiveData<ShortEpg?>(null)
    val shortEpgAdapter = ShortEpgAdapter()

    private val channelsAdapter = ChannelsAdapter()
    /**
     * Index into categories. It comes from the "s_position" extra and is written back there before
     * recreate, so a network recovery keeps the current category.
     */
    var selectedPosition = 0

    var listener: LiveTvListener? = null

    /**
     * Used only for the pending channel-number commit, so removeCallbacksAndMessages(null) cancels
     * exactly that.
     */
    private val handler = Handler()
    /**
     * Digits typed so far; an empty string means no number entry is in progress.
     */
    private var num = ""

    private var mCastContext: CastContext? = null
    /**
     * The latest search coroutine, kept so the next edit or an empty query can cancel it.
     */
    private var filterJob: Job? = null

    override fun previous() {
        previousChannel()
    }

    override fun toggle() {
        previewChannelFragment?.toggle()
    }

    override fun next() {
        nextChannel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_channels_new)

        findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            onBackPressed()
        }

        mainLayout = findViewById(R.id.main_layout)
        databaseHandler = DatabaseHandler(this)
        user = UserHelper.getCurrentUser(this)
        // clone(mainLayout) captures the layout as inflated; the second clone reads the alternate
        // layout resource without inflating it.
        constraintSetOld.clone(mainLayout)
        constraintSetNew.clone(this, R.layout.activity_channels_new_alt)

        selectedPosition = intent.getIntExtra("s_position", 0)
        val cList = intent.getStringExtra("c_list")
        // The TypeToken keeps the generic element type so Gson builds Category objects rather than
        // maps.
        categories =
            Gson().fromJson(cList, object : TypeToken<ArrayList<Category>>() {}.type)

        previewChannelFragment = PreviewChannelFragment()
        // The fragment reference is kept so key handling, picture-in-picture and the network
        // callback can reach the player.
        supportFragmentManager.beginTransaction()
            .replace(R.id.pan_preview, previewChannelFragment!!).commit()

        //The Preview
        findViewById<RecyclerView>(R.id.recycler_view_preview).adapter = shortEpgAdapter

        // A second click on the selected channel toggles full screen unless a cast device is
        // playing; a first click previews the channel and starts its guide fetch.
        channelsAdapter.listener = object : LiveTvListener {
            override fun onStreamTwiceClicked(liveTvStream: LiveTvStream) {
                if (CastUtils.isPlayingConnected(mCastContext)) {
                    MyUtils.showToast(
                        this@ChannelsActivityNew,
                        getString(R.string.ch_playing_on_cast)
                    )
                    return
                }
                changeViewingState(null)
            }

            override fun onStreamSelected(liveTvStream: LiveTvStream) {
                // Clears the previous channel's guide while the new one loads, so an empty or
                // failed fetch leaves the list empty.
                shortEpgs.postValue(null)

                // Three cases: while the cast session is still connecting only a toast is shown
                // and nothing plays; when connected the stream goes to the cast device and the
                // fragment shows its cast view; otherwise the fragment plays it locally.
                if (CastUtils.isConnecting(mCastContext)) {
                    MyUtils.showToast(this@ChannelsActivityNew, getString(R.string.cast_connecting))
                } else if (CastUtils.isConnected(mCastContext)) {
                    playOnChromeCast(liveTvStream)
                    previewChannelFragment?.previewLiveTvStreamOnCast(liveTvStream)
                } else {
                    previewChannelFragment?.previewLiveTvStream(liveTvStream)
                }

                // Remembered in every branch so the refresh broadcast can fetch the guide again
                // for this channel.
                epgStream = liveTvStream
                getShortEpg(liveTvStream)
            }
        }

        // Bound to this activity's lifecycle, so updates stop after it is destroyed.
        shortEpgs.observe(this) {
            shortEpgAdapter.setList(it)
        }
        //The Preview

        //The channels list
        findViewById<RecyclerView>(R.id.recycler_view).adapter =
            channelsAdapter
        // Loads the category at selectedPosition, either from the intent extra or 0.
        refreshList()

        findViewById<ImageView>(R.id.btn_previous).setOnClickListener {
            previousList()
        }

        findViewById<ImageView>(R.id.btn_next).setOnClickListener {
            nextList()
        }

        findViewById<EditText>(R.id.search_view).apply {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Every edit reruns the search, including one that empties the box.
                    filter(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })
        }
        //The channels list

        findViewById<RecyclerView>(R.id.recycler_view)?.run {
            // When the auto-play preference is on, nextChannel is called once, one second after
            // creation, through the RecyclerView's message queue.
            postDelayed({
                if (Prefs.getAutoPlayFirstChannel(this@ChannelsActivityNew)) {
                    nextChannel()
                }
            }, 1000L)
        }

        enterFullScreen()

        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && manager != null) {
            // The default network callback needs API 24, so older devices get no loss overlay and
            // no recovery.
            manager.registerDefaultNetworkCallback(networkListener)
        }
        // The preview broadcasts this when the current programme has ended.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            // The not-exported flag limits delivery to broadcasts sent from within this app.
            registerReceiver(epgReceiver, IntentFilter("com.app.refresh_shortepg"), RECEIVER_NOT_EXPORTED)
        else registerReceiver(epgReceiver, IntentFilter("com.app.refresh_shortepg"))
    }

    /** The stream whose short EPG is shown; fetched again on "com.app.refresh_shortepg". */
    private var epgStream: LiveTvStream? = null
    /**
     * Ignores the broadcast's contents and refetches the guide for the remembered stream; before
     * the first selection it does nothing.
     */
    private val epgReceiver = MyReceiver { _, _ -> epgStream?.let { getShortEpg(it) } }

    /**
     * Runs a blocking Retrofit call on an IO coroutine, reads the stored catch-up programme to
     * find the server's time-zone offset, stamps that offset on every listing as toBeSubtracted,
     * and posts the listings for the adapter.
     */
    private fun getShortEpg(liveTvStream: LiveTvStream) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val url =
                    "${user.hostUrl}/player_api.php?${user.credentials()}&action=get_short_epg&stream_id=${liveTvStream.stream_id}"
                // The password is masked only if it appears in the URL as an "&password=…&"
                // segment encoded the way Uri.encode does; otherwise the URL is logged unchanged.
                MyUtils.log(url.replace("&password=${Uri.encode(user.password)}&", "&password=***&"))

                val response = RetrofitClient.getApi().getString(url).execute()
                if (response.isSuccessful && response.body() != null) {
                    // If no catch-up programme or start string is stored, the split!! below throws
                    // and the catch block logs it, so no guide is shown.
                    val catchupProgrammes = databaseHandler.getCatchupProgrammes(user)

                    //Get the time zone.
                    val split = catchupProgrammes?.start?.split(Regex("\\s"))
                    // The last whitespace-separated token is taken as the offset: a start of "…
                    // +0530" gives "+0530".
                    val zoneOld = split!![split.size - 1]
                    // Assumes a sign and two hour digits first, so "+0530" splits into "+05" and
                    // "30"; a token shorter than three characters throws and ends in the catch.
                    val firstPart = zoneOld.substring(0, 3)
                    val secondPart = zoneOld.substring(3)
                    val timeZone = "GMT$firstPart:$secondPart"
                    // Gives "GMT+05:30"; an ID that TimeZone cannot parse yields GMT, making the
                    // offset 0.
                    val zone = TimeZone.getTimeZone(timeZone)
                    // rawOffset ignores daylight saving; for GMT+05:30 it is 19,800,000 ms.
                    val offset = zone.rawOffset

                    MyUtils.log("abc $timeZone")
                    val shortEpg: ShortEpg =
                        Gson().fromJson(response.body().toString(), ShortEpg::class.java)

                    // The capacity of 4 is only a sizing hint; every listing returned is kept.
                    val shortEpgs = ArrayList<Epg_listings>(4)

                    // An empty reply posts nothing, so the list stays as cleared on selection.
                    if (shortEpg.epg_listings.isEmpty()) return@launch

                    for (epg_listing in shortEpg.epg_listings) {
                        epg_listing.toBeSubtracted = offset
                        shortEpgs.add(epg_listing)
                    }

                    // Qualified to reach the LiveData field rather than the local list of the same
                    // name; postValue because this runs off the main thread.
                    this@ChannelsActivityNew.shortEpgs.postValue(ShortEpg(shortEpgs))
                    return@launch
                }

                MyUtils.log("response is not successfull")

            } catch (e: Throwable) {
                // Network, parsing and missing-data failures all end here and are only logged.
                MyUtils.log("response failed ${e.message}")
            }
        }
    }

    /**
     * Time of the last accepted non-digit key, used to throttle D-pad repeats.
     */
    private var lastKeyDownTime: Long = 0L

    /**
     * Each digit extends the number and restarts the five-second timer; pressing 1 then 2 shows
     * "12" and, five seconds after the 2, looks up channel 12.
     */
    fun intercept(n: String) {
        num += n
        resetTime()

        try {
            findViewById<LinearLayout>(R.id.tv_num_container).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_num).text = num
        } catch (e: Throwable) {
            MyUtils.log("errr ${e.message}")
        }
    }

    fun resetTime() {
        // Removing the earlier callback first means only the last key press's timer fires.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            selectChannelNum()
        }, 5000)
    }

    /**
     * Hides the number display, clears the digits and cancels any pending commit, whether it ends
     * by timeout or by Back.
     */
    private fun endChannelSelection() {
        findViewById<LinearLayout>(R.id.tv_num_container).visibility = View.GONE
        num = ""
        findViewById<TextView>(R.id.tv_num).text = num
        handler.removeCallbacksAndMessages(null)
    }

    private fun selectChannelNum() {
        // The digits are passed as a string before endChannelSelection clears num, so the lookup
        // still gets them.
        selectChannelNow(num)
        endChannelSelection()
    }

    /**
     * Looks the number up in the database, records the playing category and number in TvCache,
     * then switches the list to the category with id "-30" and selects the channel there; if that
     * category is missing or the channel is not in its list, TvCache is updated but the list is
     * left alone.
     */
    private fun selectChannelNow(n: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val foundChannel = databaseHandler.getLiveStreamByNum(n)

            if (foundChannel == null) {
                MyUtils.showToast(this@ChannelsActivityNew, getString(R.string.no_ch_found, n))
                return@launch
            }

            MyUtils.showToast(this@ChannelsActivityNew, getString(R.string.ch_found, foundChannel.name))

            foundChannel.category_id?.let { TvCache.playingCategoryId = it }
            foundChannel.num?.let { TvCache.playingNum = it }

            val category = Category("-30", "All", 0, 0, 0)
            // indexOf relies on Category's equals, so the match depends on how that class
            // compares.
            val index = categories.indexOf(category)

            //Make this the current selected category
            if (index == -1) {
                return@launch
            }

            selectedPosition = index

            val streams = databaseHandler.getLiveStreams(
                user,
                category.category_id!!
            )

            // Also relies on LiveTvStream's equals to find the channel in the freshly loaded list.
            val channelIndex = streams.indexOf(foundChannel)

            if (channelIndex == -1) {
                return@launch
            }

            // The position inside the "-30" list, which scrollToProper and the selection below
            // use.
            TvCache.playingPosition = channelIndex

            withContext(Dispatchers.Main) {
                // "All" is shown before the selection, so the selection lands in its list.
                findViewById<TextView>(R.id.tv_list_name).text = categories[selectedPosition].category_name
                // Replacing fullList makes later searches and an emptied query work on this list.
                fullList = streams
                channelsAdapter.setList(streams)
                selectChannel(TvCache.playingPosition)
                findViewById<RecyclerView>(R.id.recycler_view)?.run {
                    // The scroll is posted so it runs after the new list has been laid out.
                    post {
                        try {
                            this@ChannelsActivityNew.findViewById<RecyclerView>(R.id.recycler_view)
                                .scrollToPosition(TvCache.playingPosition)
                        } catch (e: Throwable) {
                        }
                    }
                }
            }
        }
    }

    //------------------------------
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The isInitialized check guards against a focus change arriving before onCreate sets the
        // layout; in that case, and on losing focus, the controller is hidden.
        if (hasFocus && ::mainLayout.isInitialized) {
            previewChannelFragment?.showController()
            enterFullScreen(this, mainLayout)
        } else {
            previewChannelFragment?.hideController()
        }
    }

    /**
     * Leaving full screen restores the list layout, scrolls to the playing channel and returns
     * focus to the saved view; entering saves the focused view before switching.
     */
    fun swapViews(v: View?) {
        if (isFullScreen.value == true) {
            constraintSetOld.applyTo(mainLayout)
            isFullScreen.value = false

            scrollToProper()
            focus?.requestFocus()
        } else {
            focus = currentFocus
            constraintSetNew.applyTo(mainLayout)
            isFullScreen.value = true
        }
    }

    override fun changeViewingState(v: View?) {
        swapViews(v)
    }

    override fun enterFullScreen() {
        if (::mainLayout.isInitialized) {
            enterFullScreen(this, mainLayout)
        }
    }
    //------------------------------

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Digits are handled before the throttle below, so quick number entry is never dropped.
        when (keyCode) {
            KeyEvent.KEYCODE_0 -> {
                intercept("0")
                return true
            }

            KeyEvent.KEYCODE_1 -> {
                intercept("1")
                return true
            }

            KeyEvent.KEYCODE_2 -> {
                intercept("2")
                return true
            }

            KeyEvent.KEYCODE_3 -> {
                intercept("3")
                return true
            }

            KeyEvent.KEYCODE_4 -> {
                intercept("4")
                return true
            }

            KeyEvent.KEYCODE_5 -> {
                intercept("5")
                return true
            }

            KeyEvent.KEYCODE_6 -> {
                intercept("6")
                return true
            }

            KeyEvent.KEYCODE_7 -> {
                intercept("7")
                return true
            }

            KeyEvent.KEYCODE_8 -> {
                intercept("8")
                return true
            }

            KeyEvent.KEYCODE_9 -> {
                intercept("9")
                return true
            }
        }

        val currentTime = System.currentTimeMillis()
        // Keys within 160 ms of the last accepted one are swallowed: presses at 0, 100 and 200 ms
        // act at 0 and 200, because a swallowed key does not update the time.
        if (currentTime - lastKeyDownTime < 160L) return true
        lastKeyDownTime = currentTime

        previewChannelFragment?.resetControllerTimeout()

        // In full screen, Up and Down change channel and Center shows the controller and still
        // reaches the default handling; in the list view, Left and Right change category.
        if (isFullScreen.value == true) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                nextChannel()
                return true
            }

            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                previousChannel()
                return true
            }

            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                previewChannelFragment?.showController()
            }
        } else {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                previousList()
                return true
            }

            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                nextList()
                return true
            }
        }

        // Every other key, and Center, reach the default handling.
        return super.onKeyDown(keyCode, event)
    }

    //------------------------------
    override fun nextChannel() {
        channelsAdapter.nextChannel()
    }

    fun selectChannel(n: Int) {
        channelsAdapter.selectChannel(n)
    }

    override fun previousChannel() {
        channelsAdapter.previousChannel()
    }
    //------------------------------

    override fun onBackPressed() {
        // In full screen, Back first cancels a pending number, then leaves full screen, and only
        // then leaves the activity; in the list view it leaves at once even with digits pending.
        if (isFullScreen.value == true && !TextUtils.isEmpty(num)) {
            endChannelSelection()
            MyUtils.showToast(
                this@ChannelsActivityNew,
                getString(R.string.ch_by_n_cancel)
            )
            return
        }

        if (isFullScreen.value == true) {
            changeViewingState(mainLayout)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Shows the category name and a spinner straight away; setList hides the spinner once the
     * database load finishes.
     */
    internal fun refreshList() {
        findViewById<TextView>(R.id.tv_list_name)
            .text = categories[selectedPosition].category_name
        findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
        getList(categories[selectedPosition])
    }

    private var fullList: ArrayList<LiveTvStream>? = null
    /**
     * setList is called before fullList is assigned, and the assignment happens on the IO thread.
     */
    private fun getList(category: Category) {
        CoroutineScope(Dispatchers.IO).launch {
            val list = databaseHandler.getLiveStreams(user, category.category_id!!)
            setList(list)
            fullList = list
        }
    }

    /**
     * Always switches to the main thread, so IO coroutines can call it directly.
     */
    fun setList(list: ArrayList<LiveTvStream>) {
        CoroutineScope(Dispatchers.Main).launch {
            findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
            channelsAdapter.setList(list)
            scrollToProper()
        }
    }

    /**
     * Scrolls only when the displayed category is the one playing; it is posted so it runs after
     * layout, and any error, such as a stale position, is ignored.
     */
    fun scrollToProper() {
        findViewById<RecyclerView>(R.id.recycler_view)?.run {
            post {
                try {
                    val category = categories[selectedPosition]
                    if (TvCache.playingCategoryId == category.category_id) {
                        this@ChannelsActivityNew.findViewById<RecyclerView>(R.id.recycler_view)
                            .scrollToPosition(TvCache.playingPosition)
                    }
                } catch (e: Throwable) {
                }
            }
        }
    }

    fun nextList() {
        // With five categories, index 4 is the last, so Next there only shows the end-of-list
        // toast.
        if ((selectedPosition + 1) < categories.size) {
            selectedPosition++
            refreshList()
        } else {
            MyUtils.showToast(this, R.string.end_of_list)
        }
    }

    fun previousList() {
        // At index 0 Previous only shows the first-item toast.
        if ((selectedPosition - 1) > -1) {
            selectedPosition--
            refreshList()
        } else {
            MyUtils.showToast(this, R.string.first_item_in_list)
        }
    }

    //Search
    fun filter(query: String) {
        // An empty query restores the last loaded list, or reloads the category if none has loaded
        // yet.
        if (TextUtils.isEmpty(query)) {
            filterJob?.cancel()
            fullList?.let { setList(it) } ?: refreshList()
            return
        }

        filterJob?.cancel()
        filterJob = CoroutineScope(Dispatchers.IO).launch {
            val category = categories[selectedPosition]

            // These categories are filtered in memory instead of in the database
            if (category.category_id == "-5" || category.category_id == "-10" || category.category_id == "-20") {
                // Case-insensitive substring match in the default locale: "bbc" matches "BBC One",
                // and streams with a null name are never kept.
                val list = fullList
                val list2 = ArrayList<LiveTvStream>()

                list?.let {
                    for (item in list) {
                        if (item.name != null && item.name!!.lowercase(Locale.getDefault())
                                .contains(query.lowercase(Locale.getDefault()))
                        ) {
                            list2.add(item)
                        }
                    }
                }

                setList(list2)
                return@launch
            }

            // Every other category is searched in the database for the current category and query.
            val list = databaseHandler.getFilteredLiveStreams(
                user,
                category.category_id!!,
                query
            )
            setList(list)
        }
    }
    //Search

    //Chrome cast
    private fun playOnChromeCast(movieStream: LiveTvStream) {
        // Builds the stream's M3U8 address, then resolves the final URL asynchronously; if no cast
        // session exists when that answer arrives, nothing is loaded.
        val movieUrl = RetrofitClient.getLiveStreamM3U8(
            user,
            movieStream.stream_id.toString()
        )

        RetrofitClient.getRealStreamUrl(movieUrl) { fUrl ->
            val castSession = mCastContext?.sessionManager?.currentCastSession
            val remoteMediaClient = castSession?.remoteMediaClient ?: return@getRealStreamUrl

            remoteMediaClient.load(
                MediaLoadRequestData.Builder()
                    .setMediaInfo(movieStream.toMediaInfo(fUrl))
                    .setAutoplay(true)
                    .build()
            )

            // Opens the expanded controller on the first status update after loading, then
            // unregisters itself so it opens only once per load.
            remoteMediaClient.registerCallback(object : RemoteMediaClient.Callback() {
                override fun onStatusUpdated() {
                    val intent = Intent(this@ChannelsActivityNew, MyExpandedController::class.java)
                    startActivity(intent)
                    remoteMediaClient.unregisterCallback(this)
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()

        // The callback stores the cast context and shows the route button; marking it visible in
        // constraintSetOld keeps it visible when swapViews returns to the list layout.
        CastUtils.setupCast(this) {
            mCastContext = it
            findViewById<View>(R.id.media_route_button).visibility = View.VISIBLE
            constraintSetOld.setVisibility(R.id.media_route_button, View.VISIBLE)
            CastButtonFactory.setUpMediaRouteButton(
                this@ChannelsActivityNew,
                findViewById<MediaRouteButton?>(R.id.media_route_button)
            )
        }
    }
    //Chrome cast

    private val networkListener: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            // Acts only after a loss has been seen, so the onAvailable that arrives on
            // registration does not recreate the activity; recovery releases the player, saves the
            // category and recreates on the main thread.
            override fun onAvailable(network: Network) {
                if (networkFrag) {
                    networkFrag = false
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            previewChannelFragment?.mediaPlayer?.release()
                            findViewById<LinearLayout>(R.id.network_container).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.network_container).setOnClickListener(null)
                        } catch (ignore: Throwable) {
                        }
                        intent.putExtra("s_position", selectedPosition)
                        recreate()
                    }
                }
            }

            // Pauses playback, flags the loss and shows the network overlay; its empty click
            // listener consumes clicks on it.
            override fun onLost(network: Network) {
                previewChannelFragment?.mediaPlayer?.pause()
                networkFrag = true
                CoroutineScope(Dispatchers.Main).launch {
                    findViewById<LinearLayout>(R.id.network_container).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.network_container).setOnClickListener {

                    }
                }
            }
        }

    /**
     * True from a network loss until the next onAvailable handles the recovery.
     */
    private var networkFrag = false

    /**
     * The receiver is removed inside runCatching because unregisterReceiver throws if it is not
     * registered.
     */
    override fun onDestroy() {
        previewChannelFragment?.releaseMediaPlayer()

        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && manager != null) {
            manager.unregisterNetworkCallback(networkListener)
        }
        runCatching { unregisterReceiver(epgReceiver) }

        super.onDestroy()
    }

    /**
     * Picture-in-picture needs API 24 and the device feature; otherwise the button is made
     * invisible, keeping its space. RemoteAction exists from API 26, so on 24 and 25 the window
     * opens with no actions, and pPrev, pToggle and pNext come from the base activity.
     */
    fun enterPip() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager.hasSystemFeature(
                PackageManager.FEATURE_PICTURE_IN_PICTURE
            )
        ) {
            try {
                val prevIcon =
                    Icon.createWithResource(this, R.drawable.ic_baseline_skip_previous_24)
                val playIcon = Icon.createWithResource(this, R.drawable.ic_play)
                val nextIcon = Icon.createWithResource(this, R.drawable.ic_baseline_skip_next_24)

                val actions = ArrayList<RemoteAction>()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    actions.add(
                        RemoteAction(
                            prevIcon,
                            "Previous",
                            "Previous channel in the queue",
                            pPrev
                        )
                    )
                    actions.add(
                        RemoteAction(
                            playIcon,
                            "Toggle",
                            "Toggle playback",
                            pToggle
                        )
                    )
                    actions.add(
                        RemoteAction(
                            nextIcon,
                            "Next",
                            "Next channel in the queue",
                            pNext
                        )
                    )
                }

                // Up to API 29 the no-argument call is made and the actions are set right after
                // it. From API 30 they are passed when entering.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    enterPictureInPictureMode()
                } else {
                    enterPictureInPictureMode(
                        PictureInPictureParams.Builder().setActions(actions).build()
                    )
                }

                // Only API 26 to 29 set the actions here, after entering; any exception while
                // entering is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                        setPictureInPictureParams(
                            PictureInPictureParams.Builder().setActions(actions).build()
                        )
                    }
                }
            } catch (ignored: Throwable) {
            }
        } else {
            findViewById<TextView>(R.id.btn_pip).visibility = View.INVISIBLE
        }
    }

}
