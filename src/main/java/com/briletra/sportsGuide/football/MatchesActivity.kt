/*
 * Shows a searchable list of football fixtures fetched from a remote API. refresh downloads either
 * one league's fixtures for a season or all live fixtures, parses the JSON with Gson, stores the
 * result in fullList and shows it or reapplies the current search. Each change to the search text
 * goes to filter, which narrows fullList on a background coroutine and hands the result to the
 * adapter on the main thread. Clearing the search downloads the fixtures again. Tapping a row
 * opens MatchInfoActivity with that match as extras.
 */
package com.briletra.sportsGuide.football

import android.content.Intent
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MatchesActivity : BaseActivity() {
    lateinit var binding: ActivityMatchesBinding
    val adapter = MatchesAdapter()
    /**
     * Set only by a successful refresh. While it is null, any search shows an empty list, because
     * forEach never runs.
     */
    var fullList: List<Response>? = null
    /**
     * Each new query or clear cancels the previous filter. A cancelled job then stops at
     * withContext, so an older search cannot replace the newer result.
     */
    private var filterJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvName.text = getString(R.string.football)

        binding.recyclerView.adapter = adapter

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        // Tapping the collapsed search view expands it and focuses its text field.
        binding.searchView.setOnClickListener {
            binding.searchView.isIconified = false
            binding.searchView.requestFocus()
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submit only hides the keyboard, because onQueryTextChange already filters on
                // every keystroke.
                closeKeyboard(this@MatchesActivity)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                filter(newText)
                return true
            }
        })

        refresh()

        adapter.click = {
            startActivity(Intent(this, MatchInfoActivity::class.java).apply {
                putExtras(it.toBundle())
            })
        }
    }

    /**
     * An empty or null query downloads the fixtures again instead of restoring fullList.
     * Otherwise, the query "ars" keeps a fixture with home team "Arsenal", because "arsenal"
     * contains "ars".
     */
    fun filter(string: String?) {
        if (TextUtils.isEmpty(string)) {
            filterJob?.cancel()
            refresh()
            return
        }

        filterJob?.cancel()
        filterJob = CoroutineScope(Dispatchers.IO).launch {
            val newList = mutableListOf<Response>()
            // Case-insensitive match of the query against both team names
            fullList?.forEach {
                val teamName1 = it.teams.home.name.lowercase()
                val teamName2 = it.teams.away.name.lowercase()

                // The !! cannot fail here, because the empty check above has already returned for
                // null.
                if (teamName1.contains(string!!.lowercase()) || teamName2.contains(string.lowercase())) {
                    newList.add(it)
                }
            }

            // The adapter's list setter notifies the RecyclerView, so it must run on the main
            // thread.
            withContext(Dispatchers.Main) {
                adapter.list = (newList)
            }
        }
    }

    fun refresh() {
        // The flag value "yes" selects the league and season fixtures; any other value selects
        // live fixtures.
        val url = if (leg_matches == "yes") {
            "https://v3.football.api-sports.io/fixtures?league=" + leg_id + "&season=" + season
        }
        else {
            "https://v3.football.api-sports.io/fixtures?live=all"
        }
        // An error or an unsuccessful response changes nothing, so the list keeps what it showed
        // before.
        RetrofitClient.api.getString(url).enqueue { response, throwable ->
            response?.let {
                if (it.isSuccessful) {
                    val res = Gson().fromJson(it.body(), MatchesResponse::class.java)
                    fullList = res.response
                    // A search typed before the download finished is applied to the fresh data.
                    val query = binding.searchView.query?.toString()
                    if (TextUtils.isEmpty(query)) adapter.list = res.response else filter(query)
                }
            }
        }
    }
}
