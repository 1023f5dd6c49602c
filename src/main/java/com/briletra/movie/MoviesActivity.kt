/*
 * Shows movie categories as stacked sections, each filled with the streams read from the local
 * database. onCreate puts up a blocking loading dialog and loads the profile and database handler,
 * then calls refreshAll. refreshAll runs on an IO coroutine and adds one section per non-empty
 * category on the main thread. When it finishes, it restores the scroll offset and dismisses the
 * dialog. A "com.app.refreshed_movie" broadcast saves the scroll offset, clears the sections and
 * reloads.
 */
package com.briletra.movie

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.gson.Gson
import com.briletra.chromecast.CastUtils
import com.briletra.common.MyReceiver
import com.briletra.player.R
import com.briletra.repository.models.Category
import com.briletra.repository.models.ProfileUser
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.settings.UserHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MoviesActivity : AppCompatActivity() {
    /**
     * Loading dialog; it is dismissed when refreshAll finishes, by its negative button, or in
     * onDestroy.
     */
    var pd: Dialog? = null
    lateinit var user: ProfileUser
    lateinit var databaseHandler: DatabaseHandler
    /**
     * Scroll offset saved by the broadcast receiver before the sections are cleared, then restored
     * after the reload; on the first load it is 0, so the list starts at the top.
     */
    private var position = 0
    /**
     * Held so that each refreshAll can cancel the previous load and two loads never append
     * sections into the same container.
     */
    private var loadJob: Job? = null
    val movieListOfListsAdapter = MovieListOfListsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movies)
        pd = Dialog(this@MoviesActivity)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_loading, null, false)
        // The dialog is not cancelable, so this button is the only way to leave while loading, and
        // it closes the activity too.
        dialogView.findViewById<View>(com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_negative).setOnClickListener {
            pd?.dismiss()
            finish()
        }
        pd?.setContentView(dialogView)
        pd?.setCancelable(false)
        pd?.create()
        pd?.show()
        findViewById<LinearLayout>(R.id.btn_back).setOnClickListener { onBackPressed() }
        findViewById<ImageView>(R.id.btn_search).setOnClickListener { v: View ->
            val temp = Category("-30", getString(R.string.all), 0, -1)
            val i = Intent(v.context, MoviesListActivity::class.java)
            i.putExtra("cate", Gson().toJson(temp))
            i.putExtra("search", 1)
            startActivity(i)
        }
        user = UserHelper.getCurrentUser(this@MoviesActivity)

        databaseHandler = DatabaseHandler(this@MoviesActivity)
        refreshAll()

    }


    fun refreshAll() {
        // Cancellation is cooperative: the old job stops at its next withContext, which checks for
        // cancellation on entry.
        loadJob?.cancel()
        loadJob = CoroutineScope(Dispatchers.IO).launch {
            val user = UserHelper.getCurrentUser(this@MoviesActivity)
            val rawCategories = databaseHandler.getMovieCategories(user)

            // Split categories into empty and non-empty groups
            val nonEmptyCategories = rawCategories.filter { it.count > 0 }
            val emptyCategoryIndexes = rawCategories.mapIndexedNotNull { index, cat ->
                if (cat.count <= 0) index else null
            }

            // Runs one database query per non-empty category, keeping the original order; counts
            // [5, 0, 3] give two sections, for the first and third categories.
            for (category in nonEmptyCategories) {
                val movies = databaseHandler.getMovieStreams(this@MoviesActivity.user, category.category_id!!, true)
                // Views are touched only on the main thread; the database reads stay on IO.
                withContext(Dispatchers.Main) {
                    VodFragment.addSection(
                        this@MoviesActivity,
                        findViewById(R.id.section_container),
                        category,
                        movies
                    )
                }
            }

            withContext(Dispatchers.Main) {
                val scrollView = findViewById<ScrollView>(R.id.scroll_view)
                // post waits until the new sections are laid out, so scrollTo has enough content
                // height to reach the saved offset.
                scrollView.post { scrollView.scrollTo(0, position) }
                pd?.dismiss()
            }
        }
    }

    private var receiver: BroadcastReceiver? = null
    override fun onStart() {
        super.onStart()
        // Keeps a repeated onStart from registering a second receiver.
        if (receiver == null) {
            receiver = MyReceiver { context, intent ->
                try {
                    position =
                        findViewById<ScrollView>(R.id.scroll_view).scrollY
                    findViewById<LinearLayout>(R.id.section_container).removeAllViews()
                    // Any exception while clearing or reloading is swallowed, so a broadcast
                    // cannot crash the screen.
                    refreshAll()
                } catch (ignored: Throwable) {
                }
            }
            // On API 26 and above, the receiver is registered as not exported, so only this app's
            // own broadcasts reach it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(
                    receiver,
                    IntentFilter("com.app.refreshed_movie"),
                    RECEIVER_NOT_EXPORTED
                )
            } else registerReceiver(receiver, IntentFilter("com.app.refreshed_movie"))
        }
    }

    override fun onDestroy() {
        pd?.dismiss()
        // Pairs with the registration done in onStart.
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The cast button is shown and bound only inside the callback that CastUtils.setupCast
        // invokes with a CastContext.
        CastUtils.setupCast(this) { castContext: CastContext ->
            findViewById<MediaRouteButton>(R.id.media_route_button).visibility = View.VISIBLE
            CastButtonFactory.setUpMediaRouteButton(
                this@MoviesActivity,
                findViewById(R.id.media_route_button)
            )
        }
    }
}
