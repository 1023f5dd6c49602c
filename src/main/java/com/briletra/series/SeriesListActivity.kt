/*
 * Shows the series of one category in a grid and narrows them by text search. The category arrives
 * as JSON under the "cate" extra, and its series are loaded from DatabaseHandler on an IO
 * coroutine. Search text goes through filter, which cancels any earlier search before querying.
 * Both paths end in setList, which hands the result to SeriesAdapter on the main thread and then
 * scrolls back to the top. All coroutines share one scope, which is cancelled in onDestroy.
 */
package com.briletra.series

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.google.gson.Gson
import com.briletra.home.closeKeyboard
import com.briletra.player.R
import com.briletra.repository.models.Category
import com.briletra.repository.models.ProfileUser
import com.briletra.repository.models.SeriesStream
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.settings.UserHelper
import com.briletra.views.AutofitGridRecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SeriesListActivity : AppCompatActivity() {
    lateinit var seriesAdapter: SeriesAdapter
    private lateinit var category: Category
    private var filterJob: Job? = null
    /**
     * With SupervisorJob, one failed load doesn't cancel the others. Main is the default
     * dispatcher, so launches without one run on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    lateinit var databaseHandler: DatabaseHandler
    lateinit var user: ProfileUser

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_movies_list)

        findViewById<TextView>(R.id.btn_back).setOnClickListener {
            onBackPressed()
        }

        user = UserHelper.getCurrentUser(this)
        databaseHandler = DatabaseHandler(this)
        seriesAdapter = SeriesAdapter()

        findViewById<AutofitGridRecyclerView>(R.id.recycler_view).adapter = seriesAdapter

        // The category is parsed before refresh, which throws if category_id is null.
        category = Gson().fromJson(intent.getStringExtra("cate"), Category::class.java)

        findViewById<TextView>(R.id.btn_back).text = category.category_name

        refresh()

        // Any intent carrying a "search" key, whatever its value, focuses the search box.
        val bFocusSearch = intent != null && intent.extras != null && intent.extras!!.containsKey("search")
        if(bFocusSearch) findViewById<SearchView>(R.id.search_view).requestFocus()

        findViewById<SearchView>(R.id.search_view).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                closeKeyboard()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                filter(newText)
                return true
            }
        })
    }

    override fun onDestroy() {
        // Cancels pending loads and searches so they don't update the views of a destroyed
        // activity.
        scope.cancel()
        super.onDestroy()
    }

    fun refresh() {
        scope.launch(Dispatchers.IO) {
            // setList launches its own work on the main scope, so it can be called from this IO
            // thread.
            setList(databaseHandler.getSeriesStreams(user, category.category_id!!))
        }
    }

    fun filter(string: String?) {
        // Null or empty text cancels a pending search and reloads the whole category.
        if(TextUtils.isEmpty(string)) {
            filterJob?.cancel()
            refresh()
            return
        }

        // Only the latest query may deliver results, so an earlier one still running is cancelled
        // first.
        filterJob?.cancel()

        filterJob = scope.launch(Dispatchers.IO) {
            // The query receives only the user and the text, not the current category.
            val result = databaseHandler.getFilteredSeriesStreams(user, string!!)
            withContext(Dispatchers.Main) {
                setList(result)
            }
        }
    }

    fun setList(filtered: ArrayList<SeriesStream>) {
        scope.launch {
            seriesAdapter.setList(filtered)
            // The scroll to the first item waits 1000 ms after the list is handed to the adapter.
            findViewById<AutofitGridRecyclerView>(R.id.recycler_view).postDelayed( {
                findViewById<AutofitGridRecyclerView>(R.id.recycler_view).scrollToPosition(0)
            }, 1000 )
        }
    }
}
