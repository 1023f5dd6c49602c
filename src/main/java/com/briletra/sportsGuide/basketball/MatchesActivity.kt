/*
 * Shows a searchable list of basketball games. onCreate wires the search box and calls refresh,
 * which fetches the games for MyUtils.getDateForMatches(), parses them with Gson and stores them
 * in fullList. Every query change and every successful fetch goes through filter, so the adapter
 * shows the games that match the current search text. fullList is the shared state: refresh
 * replaces it and filter reads it. While fullList is null, an empty query leaves the adapter
 * untouched and any other query shows an empty list.
 */
package com.briletra.sportsGuide.basketball

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.SearchView
import com.google.gson.Gson
import com.briletra.base.BaseActivity
import com.briletra.home.closeKeyboard
import com.briletra.player.R
import com.briletra.player.databinding.ActivityMatchesBinding
import com.briletra.repository.RetrofitClient
import com.briletra.repository.enqueue
import com.briletra.utils.MyUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class MatchesActivity : BaseActivity() {
    lateinit var binding: ActivityMatchesBinding
    /**
     * Holds the running background filter, so a newer query or a cleared query can cancel it
     * before its stale result is posted.
     */
    private var filterJob: Job? = null

    val adapter = MatchesAdapter()
    /**
     * Unfiltered games from the last successful fetch; null until one succeeds.
     */
    var fullList: List<BasketballResponseResponse>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvName.text = getString(R.string.basketball)
        binding.recyclerView.adapter = adapter

        binding.btnBack.setOnClickListener { onBackPressed() }
        // Tapping the collapsed search box expands it and gives it focus.
        binding.searchView.setOnClickListener {
            binding.searchView.isIconified = false
            binding.searchView.requestFocus()
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Only hides the keyboard, because filtering has already run on each text change.
                closeKeyboard(this@MatchesActivity)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                filter(newText)
                return true
            }
        })
        refresh()
    }

    fun filter(query: String?) {
        // Both null and "" count as empty and restore the full list.
        if (TextUtils.isEmpty(query)) {
            filterJob?.cancel()
            fullList?.let { adapter.setList(it) }
        } else {
            filterJob?.cancel()
            // Filters on the IO dispatcher, then posts the result to the main thread for the
            // adapter. The match is a case-insensitive substring test on either team name: "LAK"
            // matches "Los Angeles Lakers".
            filterJob = CoroutineScope(Dispatchers.IO).launch {
                val filteredList = fullList?.filter {
                    it.teams.home.name.lowercase(Locale.ROOT).contains(query!!.lowercase()) || it.teams.away.name.lowercase(
                        Locale.ROOT
                    ).contains(query.lowercase())
                } ?: listOf()
                withContext(Dispatchers.Main) { adapter.setList(filteredList) }
            }
        }
    }

    fun refresh() {
        val url =
            "https://v1.basketball.api-sports.io/games?date=${MyUtils.getDateForMatches()}"
        // Only successful responses replace fullList. Failed calls keep the previous list.
        RetrofitClient.api.getString(url).enqueue { response, _ ->
            if (response?.isSuccessful == true) {
                val data = Gson().fromJson(response.body(), BasketballResponse::class.java)
                fullList = data.response
                // Re-applies the current search text, so a query typed before the data arrived
                // still takes effect.
                filter(binding.searchView.query.toString())
            }
        }
    }
}
