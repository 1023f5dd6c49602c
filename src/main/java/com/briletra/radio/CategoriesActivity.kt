/*
 * Shows a searchable list of countries loaded over the network. `onCreate` wires up the views and
 * calls `refresh`. `refresh` first fetches a server address and saves it in `Prefs` under
 * "BASE_URL". It then downloads the country JSON from that server, parses it into `fullList` and
 * pushes it to the adapter on the main thread. Each change to the search text runs `filter`, which
 * narrows `fullList` off the main thread and hands the result back to the adapter. `onResume` sets
 * up the cast button.
 */
package com.briletra.radio

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briletra.chromecast.CastUtils
import com.briletra.common.Prefs
import com.briletra.home.closeKeyboard
import com.briletra.player.R
import com.briletra.repository.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.IOException
import java.util.Locale

class CategoriesActivity : AppCompatActivity() {
    lateinit var adapter: CategoriesAdapter
    /**
     * Stays null until the first successful load, and `filter` treats null as an empty result.
     */
    var fullList: ArrayList<Country>? = null
    private var position: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_categories)
        findViewById<TextView>(R.id.tv_name).text = getString(R.string.radio)
        adapter = CategoriesAdapter()
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        findViewById<LinearLayout>(R.id.btn_back).setOnClickListener { onBackPressed() }
        refresh()

        // Tapping anywhere on the collapsed search view expands it and gives it focus, not just
        // tapping its icon.
        findViewById<SearchView>(R.id.search_view).setOnClickListener {
            findViewById<SearchView>(R.id.search_view).isIconified = false
            findViewById<SearchView>(R.id.search_view).requestFocus()
        }
        findViewById<SearchView>(R.id.search_view).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                closeKeyboard(this@CategoriesActivity)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                filter(newText)
                return true
            }

        })
    }


    /**
     * Holds only the latest filter coroutine so a newer query can cancel it; coroutines started by
     * `refresh` are not tracked here.
     */
    private var filterJob: Job? = null

    fun filter(string: String?) {
        // Clearing the query reloads the whole list from the network rather than reusing
        // `fullList`.
        if (TextUtils.isEmpty(string)) {
            filterJob?.cancel()
            refresh()
        } else {
            // Cancel previous filtering job if still running
            filterJob?.cancel()

            // Start a new filtering job
            filterJob = CoroutineScope(Dispatchers.IO).launch {
                val filteredList = fullList?.filter {
                    // This is a case-insensitive substring match, so "ger" matches "Germany". The
                    // `!!` holds because the empty branch already handled null.
                    it.name.lowercase(Locale.ROOT).contains(string!!.lowercase(Locale.ROOT))
                } ?: listOf()

                withContext(Dispatchers.Main) {
                    adapter.setList(ArrayList(filteredList))
                }
            }
        }
    }


    fun refresh() {
        // If the first request fails or has no body, this stays empty and the countries URL is
        // built from the path alone.
        var baseurl: String = "";
        CoroutineScope(Dispatchers.IO).launch {
            try {
            val res = RetrofitClient.api.getString("https://media-host.example/api/get_radio_server.php")
                .execute()
            if (res.isSuccessful && res.body() != null) {
                val jResp = JSONObject(res.body()!!)
                baseurl = jResp.getString("server")
                Prefs.put(this@CategoriesActivity, "BASE_URL", baseurl)
            }
            val response = RetrofitClient.api.getString(baseurl + "/json/countries/?hidebroken=true")
                .execute()
            if (response.isSuccessful) {
                val jData = response.body()
                // `TypeToken` keeps the generic element type so Gson builds `Country` objects.
                val listType = object : TypeToken<ArrayList<Country>>() {}.type
                val list = Gson().fromJson<ArrayList<Country>>(jData, listType)
                // This is set from the IO thread before the UI update, so a later `filter` call
                // sees the new list.
                fullList = list
                withContext(Dispatchers.Main) {
                    // A query typed while loading is applied to the new list.
                    val query = findViewById<SearchView>(R.id.search_view).query
                    if (TextUtils.isEmpty(query)) adapter.setList(list) else filter(query.toString())
                }
            }
            } catch (e: IOException) {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The block passed here makes the media route button visible and binds it to the cast
        // framework through `CastButtonFactory`.
        CastUtils.setupCast(this) {
            findViewById<MediaRouteButton>(R.id.media_route_button).visibility = View.VISIBLE
            CastButtonFactory.setUpMediaRouteButton(
                this, findViewById(R.id.media_route_button)
            )
        }
    }
}
