/*
 * Shows the user's series grouped by category. On creation a loading dialog that the back key
 * cannot dismiss is shown, and refreshAll loads categories and streams from the local database on
 * an IO coroutine. It adds one section per non-empty category on the main thread, then dismisses
 * the dialog. A broadcast receiver registered in onStart saves the scroll offset, clears the
 * sections and calls refreshAll again, which scrolls back to that offset when it finishes.
 * onDestroy cancels the load job, dismisses the dialog and unregisters the receiver.
 */
package com.briletra.series

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.mediarouter.app.MediaRouteButton

import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.gson.Gson
import com.briletra.chromecast.CastUtils
import com.briletra.common.MyReceiver
import com.briletra.player.R
import com.briletra.repository.models.Category
import com.briletra.repository.models.ProfileUser
import com.briletra.repository.models.SeriesStream
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.settings.UserHelper
import com.briletra.utils.MyUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SeriesActivity : AppCompatActivity() {
    private var receiver: MyReceiver? = null
    val movieListOfListsAdapter = SeriesListOfListsAdapter()
    var pd: Dialog? = null
    lateinit var user: ProfileUser
    lateinit var databaseHandler: DatabaseHandler
    /**
     * Vertical scroll offset saved before a broadcast-triggered reload and reapplied after it; it
     * starts at 0, so the first load stays at the top.
     */
    private var position = 0
    /**
     * Kept so that each refresh can cancel the previous load before starting a new one, and so
     * that onDestroy can cancel it.
     */
    private var loadJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movies)
        pd = Dialog(this@SeriesActivity)
        val convertView = layoutInflater.inflate(R.layout.dialog_loading, null, false)
        val btnNegative = convertView.findViewById<View>(com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_negative)
        // The dialog's negative button is the only way out while loading, because
        // setCancelable(false) stops the back key from dismissing it; it also closes the activity.
        btnNegative.setOnClickListener {
            pd?.dismiss()
            finish()
        }
        pd?.setContentView(convertView)
        pd?.setCancelable(false)
        pd?.create()
        pd?.show()
        findViewById<TextView>(R.id.tv_name).text = getString(R.string.title_series)
        findViewById<LinearLayout>(R.id.btn_back).setOnClickListener { onBackPressed() }
        user = UserHelper.getCurrentUser(this)
        databaseHandler = DatabaseHandler(this)
        refreshAll()
        findViewById<ImageView>(R.id.btn_search).setOnClickListener { view ->
            // Search runs over the pseudo-category that covers all series
            val category =
                Category("-30", getString(R.string.all), 0, -1)
            val intent = Intent(view.context, SeriesListActivity::class.java)
            intent.putExtra("cate", Gson().toJson(category))
            intent.putExtra("search", 1)
            startActivity(intent)
        }
    }

    fun refreshAll() {
        loadJob?.cancel()
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            val categories: ArrayList<Category> = databaseHandler.getSeriesCategories(UserHelper.getCurrentUser(this@SeriesActivity))
            val listEmptyCategories = ArrayList<Int>()
            var index = 0
            for (category in categories) {
                // Categories with a count of 0 get no section. For example, counts 5, 0 and 2 give
                // two sections, and index 1 is recorded as empty.
                if (category.count > 0) {
                    val streams: ArrayList<SeriesStream> =
                        databaseHandler.getSeriesStreams(user, category.category_id!!,true)
                    MyUtils.log("adding...")
                    // addSection touches views, so it must run on the main thread. Each section
                    // appears as soon as its own streams are read, not after all categories load.
                    withContext(Dispatchers.Main) {
                        SeriesVodFragment.addSection(
                            this@SeriesActivity,
                            findViewById(R.id.section_container),
                            category,
                            streams
                        )
                    }
                } else {
                    listEmptyCategories.add(index)
                    MyUtils.log("not adding...")
                }
                index++
            }
            withContext(Dispatchers.Main) {
                pd?.dismiss()
                val scrollView = findViewById<ScrollView>(R.id.scroll_view)
                // Posting delays the scroll until the added sections are laid out; scrolling at
                // once could clamp the offset to the shorter old content height.
                scrollView.post { scrollView.scrollTo(0, position) }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (receiver != null) return // already registered: a second registration delivers each broadcast twice
        if (receiver == null) {
            receiver = MyReceiver { p0, p1 ->
                kotlin.runCatching {
                    position = findViewById<ScrollView>(R.id.scroll_view).scrollY
                    findViewById<LinearLayout>(R.id.section_container).removeAllViews()
                    refreshAll()
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The receiver listens only for the "com.app.refreshed_series" action; each such
            // broadcast triggers a full reload.
            registerReceiver(receiver, IntentFilter("com.app.refreshed_series"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, IntentFilter("com.app.refreshed_series"))
        }
    }

    override fun onDestroy() {
        loadJob?.cancel()
        pd?.dismiss()
        // This matches the single registration made in onStart, which returns early once a
        // receiver exists.
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The media route button is made visible and wired to the cast framework only when the
        // cast setup callback runs.
        CastUtils.setupCast(this) { castContext ->
            findViewById<MediaRouteButton>(R.id.media_route_button).visibility = View.VISIBLE
            CastButtonFactory.setUpMediaRouteButton(
                this@SeriesActivity,
                findViewById(R.id.media_route_button)
            )

        }
    }

}
