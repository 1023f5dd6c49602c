/*
 * Runs the app's home menu: it sends taps to the live TV, movie, series, catch-up, radio, sports,
 * box-office and multi-screen screens, and queues content refreshes with MyRefreshService. Three
 * refresh flags from MyRefreshService, a broadcast receiver and setAgos work together to switch
 * each section's label between "loading" and a time-ago text. onResume sends the user to
 * MyPlaylists when the current profile has no host, user name or password, and otherwise starts an
 * automatic full refresh once the configured interval has passed. Cast setup runs in onCreate and
 * again in every onResume, and its state listener is removed in onPause.
 */
package com.briletra.home

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextClock
import android.widget.TextView
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.IntroductoryOverlay
import com.briletra.base.BaseActivity
import com.briletra.catchup.CatchupCategoriesActivity
import com.briletra.chromecast.CastUtils
import com.briletra.common.MyReceiver
import com.briletra.common.Prefs
import com.briletra.common.TimeAgo
import com.briletra.inAppBilling.MyBillingUtility
import com.briletra.movie.MoviesActivity
import com.briletra.multiscreen.ChooseMultiScreenActivity
import com.briletra.multiscreen.MultiScreenActivity
import com.briletra.player.R
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.repository.startAct
import com.briletra.series.SeriesActivity
import com.briletra.settings.MyPlaylists
import com.briletra.settings.SettingsHomeActivity
import com.briletra.settings.UserHelper
import com.briletra.utils.MyUtils

/**
 * Handles most of its buttons through the one onClick below, so each button registered with
 * setOnClickListener(this) needs a matching branch there; the radio, sports, box-office, power and
 * multi-screen buttons use their own lambdas instead.
 */
class HomeActivity : BaseActivity(), View.OnClickListener {


    /**
     * Created on the first onStart and reused after that; it is registered in every onStart and
     * unregistered in every onStop.
     */
    private var receiver: MyReceiver? = null
    /**
     * One animation instance is shared by all three refresh icons, so any of them that is
     * refreshing spins with the same animation.
     */
    lateinit var spinAnim: Animation
    lateinit var databaseHandler: DatabaseHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        val btnSettings: ImageView = findViewById(R.id.btn_settings)
        btnSettings.setOnClickListener(this)

        findViewById<LinearLayout>(R.id.btn_live_tv).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_movies).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_series).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_catchup).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_playlist_provider).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_box_office).setOnClickListener {
            startAct(this, com.briletra.boxOffice.CategoriesActivity::class.java)
        }
        findViewById<LinearLayout>(R.id.btn_sports).setOnClickListener {
            startAct(this, com.briletra.sportsGuide.CategoriesActivity::class.java)
        }

        findViewById<LinearLayout>(R.id.btn_app_activation_status).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.btn_refresh).setOnClickListener(this)
        databaseHandler = DatabaseHandler(this)

        findViewById<ImageView>(R.id.btn_refresh_live_tv).setOnClickListener(this)
        findViewById<ImageView>(R.id.btn_refresh_movies).setOnClickListener(this)
        findViewById<ImageView>(R.id.btn_refresh_series).setOnClickListener(this)

        findViewById<ImageView>(R.id.btn_radio).setOnClickListener {
            startAct(this, com.briletra.radio.CategoriesActivity::class.java)
        }
        findViewById<ImageView>(R.id.btn_power).setOnClickListener {
            onBackPressed()
        }

        // Yes opens MultiScreenActivity with "restore" set to true, while No, or any stored value
        // outside 1..5, opens ChooseMultiScreenActivity.
        findViewById<ImageView>(R.id.btn_multiscreen).setOnClickListener {
            // A saved layout (1..5) can be restored together with its channels
            val restore = Prefs.get(this, "multi-layout")
            if (restore in 1..5) {
                val btnYes = getString(R.string.yes)
                val btnNo = getString(R.string.no)
                MyUtils.popup(
                    this,
                    "Restore the previously chosen layout and channels ?",
                    null,
                    btnYes,
                    btnNo,
                    {
                        val intent = Intent(this, MultiScreenActivity::class.java)
                        intent.putExtra("restore", true)
                        startActivity(intent)
                    },
                    {
                        startAct(this, ChooseMultiScreenActivity::class.java)
                    })
            } else {
                startAct(this, ChooseMultiScreenActivity::class.java)
            }
        }

        // Must be loaded before the observers below are attached, because an observer may start
        // the animation as soon as it receives a true value.
        spinAnim = AnimationUtils.loadAnimation(this, R.anim.spin)


        // Each observer spins its section's icon and shows "loading" while the flag is true. When
        // the flag is false it stops the spin and calls setAgos, which fills in every section's
        // label again, not just this one.
        MyRefreshService.tvRefreshing.observe(this) { aBoolean ->
            if (aBoolean) {

                findViewById<ImageView>(R.id.btn_refresh_live_tv).startAnimation(spinAnim)
                findViewById<TextView>(R.id.tv_update_live_tv).text = getString(R.string.loading)
            } else {
                findViewById<ImageView>(R.id.btn_refresh_live_tv).clearAnimation()
                setAgos()
            }
        }
        MyRefreshService.moviesRefreshing.observe(this) { aBoolean ->
            if (aBoolean) {

                findViewById<ImageView>(R.id.btn_refresh_movies).startAnimation(spinAnim)
                findViewById<TextView>(R.id.tv_update_movies).text = getString(R.string.loading)
            } else {
                findViewById<ImageView>(R.id.btn_refresh_movies).clearAnimation()
                setAgos()
            }
        }
        MyRefreshService.seriesRefreshing.observe(this) { aBoolean ->
            if (aBoolean) {

                findViewById<ImageView>(R.id.btn_refresh_series).startAnimation(spinAnim)
                findViewById<TextView>(R.id.tv_update_series).text = getString(R.string.loading)
            } else {
                findViewById<ImageView>(R.id.btn_refresh_series).clearAnimation()
                setAgos()
            }
        }

        // The "refresh_all" extra takes the same path as a tap on the main refresh button, so it
        // queues the one-by-one refresh and shows its toast.
        if (intent?.hasExtra("refresh_all") == true) {
            onClick(findViewById(R.id.btn_refresh))
        }

        // Stored here so the billing helper is available for the lifetime of the activity.
        myBillingUtility = MyBillingUtility.getInstance(this)

        MyUtils.copyWebSite(this)
        setUpCast()

    }


    /**
     * Set while the cast hint is showing and cleared when it is dismissed. onBackPressed reads it
     * to decide whether Back only closes the hint.
     */
    private var mIntroductoryOverlay: IntroductoryOverlay? = null
    private var mCastContext: CastContext? = null
    private var mCastStateListener: CastStateListener? = null
    /**
     * Runs from both onCreate and onResume. Removing the previous listener before creating a new
     * one keeps at most one listener from this activity attached to the cast context, and onPause
     * detaches that listener.
     */
    private fun setUpCast() {
        CastUtils.setupCast(this) { castContext ->
            mCastContext = castContext
            mCastStateListener?.let { castContext.removeCastStateListener(it) }
            findViewById<MediaRouteButton>(R.id.media_route_button).visibility = View.VISIBLE
            mCastStateListener = CastStateListener { newState ->
                if (newState != CastState.NO_DEVICES_AVAILABLE) {
                    showIntroductoryOverlay()
                }
            }
            mCastContext!!.addCastStateListener(mCastStateListener!!)
            CastButtonFactory.setUpMediaRouteButton(this, findViewById(R.id.media_route_button))

        }
    }

    /**
     * Removes any hint already showing before it builds a new one. The build is posted to the
     * route button so it runs after the button has been laid out, and setSingleTime lets the Cast
     * framework show the hint only once.
     */
    private fun showIntroductoryOverlay() {
        if (mIntroductoryOverlay != null) {
            mIntroductoryOverlay!!.remove()
        }
        if (findViewById<MediaRouteButton>(R.id.media_route_button).visibility == View.VISIBLE) {
            findViewById<MediaRouteButton>(R.id.media_route_button).post {
                mIntroductoryOverlay = IntroductoryOverlay.Builder(
                    this, findViewById<MediaRouteButton>(R.id.media_route_button)
                )
                    .setTitleText(getString(R.string.intro_cast))
                    .setSingleTime()
                    .setOnOverlayDismissedListener { mIntroductoryOverlay = null }
                    .build()
                mIntroductoryOverlay?.show()
            }
        }
    }

    lateinit var myBillingUtility: MyBillingUtility
    /**
     * Cast setup and the auto-update check run before the profile check, so they also run for a
     * profile that is about to be sent to MyPlaylists.
     */
    override fun onResume() {
        super.onResume()
        setUpCast()
        checkAutoUpdate()
        //region check url
        val profileUser = UserHelper.getCurrentUser(this)
        // If any one of host, user name or password is empty, the user goes to the playlist list
        // and finishAffinity closes this task's activities. Only a complete profile gets its
        // refresh labels filled.
        if (TextUtils.isEmpty(profileUser.hostUrl)
            || TextUtils.isEmpty(profileUser.userName)
            || TextUtils.isEmpty(profileUser.password)
        ) {
            startAct(this, MyPlaylists::class.java)
            finishAffinity()
        } else {
            setAgos()
        }
        //endregion

        val clock: TextClock = findViewById(R.id.clock)
        MyUtils.setupClock(clock)


        // The icon reflects the result of checkConnection: -2 and -1 each get their own icon, and
        // 1, 2 and 3 show cellular, Wi-Fi and Ethernet. Any other value, such as 0, leaves the
        // icon as it was.
        when (MyUtils.checkConnection(this)) {
            -2 -> {
                findViewById<ImageView>(R.id.btn_network)!!
                    .setImageResource(R.drawable.ic_empty)
            }
            -1 -> {
                findViewById<ImageView>(R.id.btn_network)!!
                    .setImageResource(R.drawable.ic_disconnected)
            }
            1 -> {
                findViewById<ImageView>(R.id.btn_network)!!
                    .setImageResource(R.drawable.ic_cellular)
            }
            2 -> {
                findViewById<ImageView>(R.id.btn_network)!!
                    .setImageResource(R.drawable.ic_wifi)
            }
            3 -> {
                findViewById<ImageView>(R.id.btn_network)!!
                    .setImageResource(R.drawable.ic_ethernet)
            }
        }
    }

    /**
     * Detaching the listener here balances the listener that setUpCast attaches again in onResume.
     */
    override fun onPause() {
        super.onPause()
        if (mCastStateListener != null) {
            mCastContext?.removeCastStateListener(mCastStateListener!!)
        }
    }

    override fun onStart() {
        super.onStart()
        if (receiver == null) {
            // All three refresh-finished actions call setAgos, which updates every label together.
            // Any Throwable raised while handling a broadcast is caught and dropped, so it does
            // not reach the receiver's caller.
            receiver = MyReceiver { context, intent ->
                try {
                    when (intent?.action) {
                        "com.app.refreshed_tv" -> {
                            setAgos()
                        }
                        "com.app.refreshed_movie" -> {
                            setAgos()
                        }
                        "com.app.refreshed_series" -> {
                            setAgos()
                        }
                    }
                } catch (e: Throwable) {
                }
            }
        }
        val filter = IntentFilter()
        filter.addAction("com.app.refreshed_tv")
        filter.addAction("com.app.refreshed_movie")
        filter.addAction("com.app.refreshed_series")
        // On API O and above the receiver is registered with RECEIVER_NOT_EXPORTED, which keeps
        // broadcasts from other apps from reaching it; older versions use the call without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }

    }

    /**
     * The per-section refresh buttons only queue work with their action string and show a toast.
     * The spinning icon and the "loading" label come later from the refresh flag observers set up
     * in onCreate.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_refresh_live_tv -> {
                MyRefreshService.enqueueWork(this, "com.app.refresh_tv")
                MyUtils.showToast(this, getString(R.string.tv_refreshing))
            }
            R.id.btn_refresh_movies -> {
                MyRefreshService.enqueueWork(this, "com.app.refresh_movie")
                MyUtils.showToast(this, getString(R.string.movies_refreshing))
            }
            R.id.btn_refresh_series -> {
                MyRefreshService.enqueueWork(this, "com.app.refresh_series")
                MyUtils.showToast(this, getString(R.string.series_refreshing))
            }
            // The section can't be opened while its refresh flag is true. A null flag counts as
            // not refreshing, because the check compares against true.
            R.id.btn_live_tv -> {
                if (MyRefreshService.tvRefreshing.value == true) {
                    MyUtils.showToast(this, R.string.please_wait)
                    return
                }

                val intent =
                    Intent(this, com.briletra.liveTv.CategoriesActivity::class.java).putExtra("categories_type", 1)
                startActivity(intent)
            }
            R.id.btn_movies -> {
                if (MyRefreshService.moviesRefreshing.value == true) {
                    MyUtils.showToast(this, R.string.please_wait)
                    return
                }
                val intent =
                    Intent(this, MoviesActivity::class.java)
                startActivity(intent)
            }
            R.id.btn_series -> {
                if (MyRefreshService.seriesRefreshing.value == true) {
                    MyUtils.showToast(this, R.string.please_wait)
                    return
                }
                val intent =
                    Intent(this, SeriesActivity::class.java)
                startActivity(intent)
            }
            R.id.btn_settings -> {
                val intent = Intent(this, SettingsHomeActivity::class.java)
                startActivity(intent)
            }
            R.id.btn_playlist_provider -> {
                // checkConnection must return 1 or more. For example, -1 or -2 shows the
                // no-network toast and the provider screen is not opened.
                if (MyUtils.checkConnection(this) < 1) {
                    MyUtils.showLongToast(this, getString(R.string.no_net_note))
                    return
                }
                startActivity(Intent(this, IptvProviderActivity::class.java))

            }
            R.id.btn_refresh -> {
                // Queues all three sections through one action, "refresh_one_by_one", instead of
                // three separate jobs. onCreate and checkAutoUpdate reach this branch by passing
                // the refresh button to onClick.
                MyRefreshService.enqueueWork(this, "com.app.refresh_one_by_one")
                MyUtils.showToast(this, getString(R.string.all_refreshing))
                return

            }
            R.id.btn_catchup -> {
                startActivity(Intent(this, CatchupCategoriesActivity::class.java))
            }
            R.id.btn_app_activation_status -> {
                startAct(this, YearlyActivationStatus::class.java)
            }
        }
    }


    /**
     * Each label changes only when TimeAgo returns a non-empty text, so a section with no usable
     * timestamp keeps its current text. The refresh flags are checked last, so a running refresh
     * always ends with "loading" in place of any time-ago text written above.
     */
    fun setAgos() {
        var timeAgo = TimeAgo.get(Prefs.getTvRefresh(this))
        if (!TextUtils.isEmpty(timeAgo)) {
            timeAgo = getString(R.string.updated_10_mins_ago, timeAgo)
            findViewById<TextView>(R.id.tv_update_live_tv).text = timeAgo
        }
        timeAgo = TimeAgo.get(Prefs.getMoviesRefresh(this))
        if (!TextUtils.isEmpty(timeAgo)) {
            timeAgo = getString(R.string.updated_10_mins_ago, timeAgo)
            findViewById<TextView>(R.id.tv_update_movies).text = timeAgo
        }
        timeAgo = TimeAgo.get(Prefs.getSeriesRefresh(this))
        if (!TextUtils.isEmpty(timeAgo)) {
            timeAgo = getString(R.string.updated_10_mins_ago, timeAgo)
            findViewById<TextView>(R.id.tv_update_series).text = timeAgo
        }

        if (MyRefreshService.tvRefreshing.value == true) {
            findViewById<TextView>(R.id.tv_update_live_tv).text = getString(R.string.loading)
        }
        if (MyRefreshService.moviesRefreshing.value == true) {
            findViewById<TextView>(R.id.tv_update_movies).text = getString(R.string.loading)
        }
        if (MyRefreshService.seriesRefreshing.value == true) {
            findViewById<TextView>(R.id.tv_update_series).text = getString(R.string.loading)
        }

    }

    /**
     * Works out the auto-refresh interval in hours: ref type 2 gives 168 hours per unit, type 3
     * gives 720, and any other type gives 24. For example, type 2 with a ref count of 2 gives 168
     * * 2 = 336 hours, which is converted with millisInHour and compared with the time since the
     * last live TV refresh.
     */
    private fun checkAutoUpdate() {
        val value: Int
        val x: Int
        x = Prefs.getRefType(this)
        value = when (x) {
            2 -> 24 * 7
            3 -> 24 * 30
            else -> 24
        }

        val y = Prefs.getRefNo(this)
        val updateLater = MyUtils.millisInHour(value * y)
        val lastUpdate = Prefs.getTvRefresh(this)
        // A stored value of -1 stops the check, so no automatic refresh starts. Only the live TV
        // timestamp is read, so the movie and series timestamps have no effect on this decision.
        if (lastUpdate == -1L)
            return
        // When the interval has passed, this goes through the same refresh branch as the main
        // refresh button, which also shows its toast.
        if (System.currentTimeMillis() - lastUpdate > updateLater) {
            onClick(findViewById(R.id.btn_refresh))
        }
    }


    override fun onStop() {
        super.onStop()
        // Registration happens in onStart; the receiver is released whenever the activity stops.
        unregisterReceiver(receiver)
    }


    /**
     * When the cast hint is showing, Back only removes it and clears the field. Otherwise Back
     * asks for confirmation, and only the Yes action finishes the activity.
     */
    override fun onBackPressed() {
        if (mIntroductoryOverlay != null) {
            mIntroductoryOverlay?.remove()
            mIntroductoryOverlay = null
            return
        }
        val text1 = getString(R.string.exit_confirm)
        val btnYes = getString(R.string.yes)
        val btnNo = getString(R.string.no)
        MyUtils.popup(this, text1, null, btnYes, btnNo, { finish() }, {})
    }

    /**
     * The settings key opens the settings home and returns true, so the event is handled here.
     * Every other key goes to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_SETTINGS -> startAct(this, SettingsHomeActivity::class.java)
            else -> return super.onKeyDown(keyCode, event)
        }
        return true
    }


}
