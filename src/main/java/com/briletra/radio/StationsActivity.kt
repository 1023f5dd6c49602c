/*
 * Shows the radio stations of one country, taken from the launching intent's extras, as a
 * searchable list with a cast button. refresh fetches the country's full station list as JSON on
 * the IO dispatcher, keeps it in fullList and passes it to the adapter on the main thread. Each
 * change to the search text goes through filter, which cancels the previous filtering job and
 * either reloads everything (empty query) or matches station names against fullList in the
 * background. fullList is the state both paths share, so filtering before the first load completes
 * shows an empty list.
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
import com.briletra.utils.MyUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

class StationsActivity : AppCompatActivity() {


    /**
     * Must be set before refresh runs, because the request URL is built from its ISO 3166-1 code.
     */
    lateinit var country: Country
    private var position = 0
    /**
     * Null until the first successful response; filter always scans this complete list, not the
     * rows currently shown.
     */
    var fullList: ArrayList<RadioStation>? = null
    lateinit var adapter: StationsAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_categories)

        country = Country.fromBundle(intent.extras)

        findViewById<TextView>(R.id.tv_name).text = country.name
        adapter = StationsAdapter()
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        findViewById<LinearLayout>(R.id.btn_back).setOnClickListener {
            onBackPressed()
        }

        refresh()

        findViewById<SearchView>(R.id.search_view).setOnClickListener {
            findViewById<SearchView>(R.id.search_view).isIconified = false
            findViewById<SearchView>(R.id.search_view).requestFocus()
        }
        findViewById<SearchView>(R.id.search_view).setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String?): Boolean {
                closeKeyboard(this@StationsActivity)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                filter(newText)
                return true
            }

        })

    }

    /**
     * Holds only the latest filtering coroutine, so each keystroke can cancel the scan started by
     * the previous one.
     */
    private var filterJob: Job? = null

    fun filter(string: String?) {
        // An empty or null query restores the full list by fetching it again, not by reusing
        // fullList.
        if (TextUtils.isEmpty(string)) {
            filterJob?.cancel()
            refresh()
            return
        }
        filterJob?.cancel()
        filterJob = CoroutineScope(Dispatchers.IO).launch {

            val list = ArrayList<RadioStation>()
            fullList?.let { fullList ->
                for (station in fullList) {
                    // Case-insensitive substring match: the query "JAZZ" keeps a station named
                    // "Smooth Jazz FM".
                    val name = station.name.lowercase()
                    val query = string!!.lowercase()
                    if (name.contains(query)) {
                        list.add(station)
                    }
                }
            }
            // The adapter is only changed from the main thread.
            withContext(Dispatchers.Main) {
                adapter.setList(list)
            }
        }
    }

    fun refresh() {

        // The base URL is read before leaving the main thread and is captured by the coroutine.
        val baseUrl = Prefs.getString(this, "BASE_URL")
        CoroutineScope(Dispatchers.IO).launch {

            // Asks for every station of the country, ordered by name, with hidebroken set.
            val url = "$baseUrl/json/stations/search?limit=-1&countrycode=${country.iso_3166_1}&hidebroken=true&order=name"
            MyUtils.log(url)
            val resp = try {
                RetrofitClient.api.getString(url).execute()
            } catch (e: IOException) {
                // A network failure ends the load quietly, leaving fullList and the shown list as
                // they were.
                return@launch
            }
            if (resp.isSuccessful) {
                val body = resp.body()

                // The body is parsed as a JSON array of stations.
                val data: ArrayList<RadioStation> = Gson().fromJson(
                    body,
                    object : TypeToken<ArrayList<RadioStation>>() {}.type
                )
                fullList = data

                // The adapter is only updated on the main thread; a query typed while loading is
                // applied to the new list.
                withContext(Dispatchers.Main) {
                    val query = findViewById<SearchView>(R.id.search_view).query
                    if (TextUtils.isEmpty(query)) adapter.setList(data) else filter(query.toString())
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The media route button is only made visible inside this callback, and setup repeats on
        // every resume.
        CastUtils.setupCast(this) {
            findViewById<MediaRouteButton>(R.id.media_route_button).visibility = View.VISIBLE
            CastButtonFactory.setUpMediaRouteButton(this, findViewById(R.id.media_route_button))
        }
    }
}
