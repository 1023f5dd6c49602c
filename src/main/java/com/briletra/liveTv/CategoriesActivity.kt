/*
 * Shows the current user's live TV categories in a grid and filters them by name as the search
 * text changes. refresh() reads the categories from the local database on an IO coroutine and
 * drops empty ones. It hands the result to setList() and stores it in fullList, which filter()
 * searches, so filtering finds nothing until a refresh has finished. A "com.app.refreshed_tv"
 * broadcast triggers a reload that tries to keep the grid's scroll position. On resume, a cast
 * button is shown once cast setup calls back.
 */
package com.briletra.liveTv

import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.cast.framework.CastButtonFactory
import com.briletra.chromecast.CastUtils
import com.briletra.common.MyReceiver
import com.briletra.home.closeKeyboard
import com.briletra.player.R
import com.briletra.repository.models.Category
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.settings.UserHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CategoriesActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Set from the "categories_type" extra and passed to the adapter.
     */
    var CATEGORIES_TYPE = 0
    var databaseHandler: DatabaseHandler? = null
    var receiver: BroadcastReceiver? = null
    lateinit var adapter: CategoriesAdapter
    private var position: Int = 0
    var fullList: ArrayList<Category>? = null
    /**
     * Holds the latest filter coroutine so a newer query, or clearing the box, can cancel it.
     */
    private var filterJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_categories)

        // Defaults to 1 when the extra is absent.
        CATEGORIES_TYPE = intent.getIntExtra("categories_type", 1)

        adapter = CategoriesAdapter()
        adapter.categories_type = (CATEGORIES_TYPE)
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        findViewById<LinearLayout>(R.id.btn_back).setOnClickListener(this)

        databaseHandler = DatabaseHandler(this)

        refresh()

        // Tapping anywhere on the search view expands it and gives it focus.
        findViewById<SearchView>(R.id.search_view).setOnClickListener {
            findViewById<SearchView>(R.id.search_view).isIconified = false
            findViewById<SearchView>(R.id.search_view).requestFocus()
        }

        findViewById<SearchView>(R.id.search_view).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                closeKeyboard(this@CategoriesActivity)
                return true
            }

            override fun onQueryTextChange(query: String?): Boolean {
                filter(query)
                return true
            }

        })
    }

    fun filter(text: String?) {
        // For null or empty text, the pending filter is cancelled and the list is reloaded from
        // the database rather than from fullList.
        if (TextUtils.isEmpty(text)) {
            filterJob?.cancel()
            refresh()
            return
        }

        filterJob?.cancel()

        filterJob = CoroutineScope(Dispatchers.IO).launch {
            val filtered = ArrayList<Category>()
            // Case-insensitive substring match, so "news" matches "World News"; categories with a
            // null name never match. If fullList is still null, the result is an empty list.
            fullList?.filterTo(filtered) { it.category_name?.lowercase()?.contains(text!!.lowercase()) == true }
            setList(filtered)
        }
    }

    override fun onStart() {
        super.onStart()

        // The receiver is built and registered once, on the first onStart.
        if (receiver == null) {

            // On each refresh broadcast, it records the first visible item, reloads and scrolls
            // back to it; any exception in this block is swallowed.
            receiver = MyReceiver { _, _ ->
                try {
                    this@CategoriesActivity.position =
                        (findViewById<RecyclerView>(R.id.recycler_view).layoutManager as GridLayoutManager)
                            .findFirstVisibleItemPosition()

                    refresh()
                    findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(position)
                } catch (ex: Throwable) {

                }
            }
            // API 26 and later register with RECEIVER_NOT_EXPORTED, so other apps cannot send this
            // broadcast to the receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(
                    receiver,
                    IntentFilter("com.app.refreshed_tv"),
                    RECEIVER_NOT_EXPORTED
                )
            } else {
                registerReceiver(receiver, IntentFilter("com.app.refreshed_tv"))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration done in onStart.
        unregisterReceiver(receiver)
    }

    fun refresh() {
        val categories = ArrayList<Category>()
        CoroutineScope(Dispatchers.IO).launch {
            val list = databaseHandler?.getLiveTvCategories(UserHelper.getCurrentUser(this@CategoriesActivity))
            // Drop empty categories, last index first so removals don't shift the remaining indices
            list!!.withIndex().filter {
                t: IndexedValue<Category> -> t.value.count <= 0
            }
                .reversed()
                .forEach { indexedValue: IndexedValue<Category> ->
                    try {
                        list.removeAt(indexedValue.index)
                    } catch (ex: Throwable) {

                    }
                }
            // The kept categories are copied into a new list before the database list is cleared.
            categories.addAll(list)
            list.clear()
            setList(categories)
            this@CategoriesActivity.fullList = categories
        }

    }

    suspend fun setList(categories: ArrayList<Category>) {
        // Posts to the main thread because the RecyclerView adapter must be updated on the UI
        // thread.
        CoroutineScope(Dispatchers.Main).launch {
            adapter.setList(categories)
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            // Only the back button is handled; any other view is ignored.
            com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_back -> onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // The media route button stays hidden unless cast setup runs this callback.
        CastUtils.setupCast(this) {
            findViewById<MediaRouteButton>(R.id.media_route_button).visibility = (View.VISIBLE)
            CastButtonFactory.setUpMediaRouteButton(
                this,
                findViewById<MediaRouteButton>(R.id.media_route_button)
            )
        }
    }
}
