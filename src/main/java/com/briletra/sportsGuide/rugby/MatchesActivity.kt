/*
 * Shows rugby games for the date from MyUtils.getDateForMatches and narrows them by team name as
 * the user types. refresh fetches the games as a JSON string, parses it with Gson into fullList,
 * then reapplies the current search text through filter. filter either restores fullList directly
 * or matches home and away names in a background coroutine, posting the result to the adapter on
 * the main thread.
 */
package com.briletra.sportsGuide.rugby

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

class MatchesActivity: BaseActivity() {

    lateinit var binding : ActivityMatchesBinding
    val adapter = MatchesAdapter()
    /**
     * Null until the first successful refresh; filter uses it as the source for every search.
     */
    var fullList: List<RugbyResponseResponse>? = null
    /**
     * Latest search coroutine, cancelled before each new filter call so a superseded search is
     * stopped.
     */
    private var filterJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvName.text=getString(R.string.rugby)
        binding.recyclerView.adapter = adapter

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        // Open search bar when clicked
        binding.searchView.setOnClickListener {
            binding.searchView.isIconified = false  // Expand the SearchView
            binding.searchView.requestFocus()  // Focus on the search bar
        }

        // Set listener for search query changes
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                closeKeyboard(activity = this@MatchesActivity)
                return true
            }
            override fun onQueryTextChange(newText: String?): Boolean {
                filter(newText)  // Live search while typing
                return true
            }
        })

        refresh()
    }

    fun filter(query: String?) {
        // A null or empty query shows the full list with no background work; if fullList is still
        // null the adapter is left unchanged.
        if (TextUtils.isEmpty(query)) {
            filterJob?.cancel()
            fullList?.let { adapter.list = it }
            return
        }

        filterJob?.cancel()
        // Both names and the query are lowercased, so the query "ALL" matches a team named
        // "Allstars".
        filterJob = CoroutineScope(Dispatchers.IO).launch {
            val filteredList = mutableListOf<RugbyResponseResponse>()
            fullList?.forEach { matches ->
                val homeTeam = matches.teams.home.name.lowercase()
                val awayTeam = matches.teams.away.name.lowercase()
                // Not null here, because a null query returned at the empty check above.
                val q = query!!.lowercase()

                if (homeTeam.contains(q) || awayTeam.contains(q)) {
                    filteredList.add(matches)
                }
            }

            // Adapter updates happen on the main thread, so the result is handed back there.
            withContext(Dispatchers.Main) {
                adapter.list = filteredList
            }
        }
    }

    fun refresh(){
        val url = "https://v1.rugby.api-sports.io/games?date="+ MyUtils.getDateForMatches()
        RetrofitClient.api.getString(url).enqueue { response, throwable ->
            if (response!=null&&response.isSuccessful){
                // Only a non-null successful response is parsed; failures and throwables leave
                // fullList as it was.
                val newRes = Gson().fromJson(response.body(), RugbyResponse::class.java)
                fullList = newRes.response
                // Reapplying the current query keeps an active search in effect after new data
                // arrives.
                filter(binding.searchView.query.toString())
            }
        }
    }

}
