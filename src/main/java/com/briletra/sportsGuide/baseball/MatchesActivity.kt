/*
 * Shows the day's baseball games from a remote API and narrows them by team name as the user types
 * in the search box. refresh downloads and parses the games into fullList, then passes the current
 * search text to filter. filter either restores the whole list or builds a matching subset on a
 * background thread and gives it to the adapter on the main thread. fullList is shared by both
 * methods, and filterJob holds the latest filter run so that each new query cancels the one before
 * it.
 */
package com.briletra.sportsGuide.baseball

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

class MatchesActivity : BaseActivity() {
    lateinit var binding: ActivityMatchesBinding
    /**
     * Only the newest filter run is kept, because each call cancels the earlier job. withContext
     * checks for cancellation before it switches threads, so a cancelled run does not replace
     * newer results.
     */
    private var filterJob: Job? = null
    /**
     * Stays null until the first successful response arrives, and filter does nothing with it
     * until then.
     */
    var fullList: List<BaseballResponseResponse>? = null
    val adapter = MatchesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvName.text = getString(R.string.baseball)
        binding.recyclerView.adapter = adapter
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.searchView.setOnClickListener {
            binding.searchView.isIconified = false  // Expand search view
            binding.searchView.requestFocus()       // Focus on it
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

    fun filter(query: String?) {
        // TextUtils.isEmpty is true for both null and "", so a cleared search brings back the full
        // list. If no data has loaded yet, the adapter keeps what it already shows.
        if (TextUtils.isEmpty(query)) {
            filterJob?.cancel()
            fullList?.let {
                adapter.setList(it)
            }
            return
        }
        filterJob?.cancel()
        filterJob = CoroutineScope(Dispatchers.IO).launch {
            val filtered = ArrayList<BaseballResponseResponse>()
            fullList?.forEach {
                // The match ignores case and looks for a substring in either team name, so "sox"
                // matches a home team named "Red Sox". The !! cannot fail here because an empty or
                // null query has already returned.
                if (it.teams.home.name.lowercase().contains(query!!.lowercase()) ||
                    it.teams.away.name.lowercase().contains(query.lowercase())
                ) {
                    filtered.add(it)
                }
            }
            withContext(Dispatchers.Main) {
                adapter.setList(filtered)
            }
        }
    }

    fun refresh() {
        val url = "https://v1.baseball.api-sports.io/games?date=" + MyUtils.getDateForMatches()
        // When the response is unsuccessful or the call fails, nothing changes and there is no
        // retry.
        enqueue(RetrofitClient.api.getString(url)) { response, error ->
            if (response?.isSuccessful == true) {
                val baseball = Gson().fromJson(response.body(), BaseballResponse::class.java)
                // Any search text already typed is applied to the new games.
                fullList = baseball.response
                filter(binding.searchView.query.toString())
            }
        }
    }
}
