/*
 * Shows the games for the date from MyUtils.getDateForMatches in a list and narrows them by team
 * name as the user types. onCreate wires the binding, adapter and search listeners, then calls
 * refresh. refresh downloads the games, parses the JSON with Gson into fullList and reapplies the
 * current query through filter. filter is the single path that writes adapter.list: an empty query
 * restores fullList, otherwise a background coroutine matches team names and posts the result on
 * the main thread. Each filter call cancels the previous job, so an older search does not
 * overwrite a newer one.
 */
package com.briletra.sportsGuide.nfl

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
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MatchesActivity : BaseActivity() {
    lateinit var binding: ActivityMatchesBinding
    val adapter = MatchesAdapter()
    /**
     * Holds the running search coroutine so that the next query, or a cleared query, can cancel
     * it.
     */
    private var filterJob: Job? = null
    /**
     * Unfiltered games from the last successful refresh; null until the first one succeeds.
     */
    var fullList: List<NflResponseResponse>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvName.text=getString(R.string.nfl)

        binding.recyclerView.adapter = adapter

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.searchView.setOnClickListener {
            binding.searchView.isIconified = false
            binding.searchView.requestFocus()
        }

        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                closeKeyboard(this@MatchesActivity)
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                filter(newText)
                return true
            }
        })
        refresh()
    }

    fun filter(string: String?) {
        // For a null or empty query, show the whole list; if nothing has loaded yet, the adapter
        // keeps its current list.
        if (TextUtils.isEmpty(string)) {
            filterJob?.cancel()
            fullList?.let {
                adapter.list = it
            }
            return
        }
        filterJob?.cancel()
        filterJob = CoroutineScope(Dispatchers.IO).launch {
            val unfilteredList = fullList ?: emptyList()

            // Case-insensitive substring match on either team: the query "BE" matches a team named
            // "Bears" because both are lowercased with Locale.ROOT.
            val filteredList = unfilteredList.filter {
                it.teams.home.name.lowercase(Locale.ROOT)
                    .contains(string!!.lowercase(Locale.ROOT)) ||
                        it.teams.away.name.lowercase(Locale.ROOT)
                            .contains(string.lowercase(Locale.ROOT))
            }
            // Setting the adapter list notifies the RecyclerView, so it has to happen on the main
            // thread.
            withContext(Dispatchers.Main) {
                adapter.list = filteredList
            }
        }
    }

    fun refresh() {
        val url = "https://v1.american-football.api-sports.io/games?date=${MyUtils.getDateForMatches()}"
        RetrofitClient.api.getString(url).enqueue { response, _ ->
            if (response?.isSuccessful == true) {
                val data = Gson().fromJson(response.body(), NflResponse::class.java)
                fullList = data.response
                // Reapplies what the user already typed, so fresh data still respects the search;
                // an unsuccessful response leaves fullList unchanged.
                filter(binding.searchView.query.toString())
            }
        }
    }
}
