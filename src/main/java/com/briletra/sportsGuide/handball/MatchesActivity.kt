/*
 * Shows the day's handball games in a list and filters them as the user types. refresh fetches the
 * games for the date from MyUtils, parses the JSON with Gson and keeps the whole result in
 * fullList. filter then builds what MatchesAdapter shows from fullList and the search text.
 * Filtering runs on the IO dispatcher, posts its result back on Main, and each new query cancels
 * the job still running.
 */
package com.briletra.sportsGuide.handball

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

    val adapter = MatchesAdapter()
    /**
     * Null until the first successful response, so before that an empty query leaves the adapter
     * untouched.
     */
    var fullList: List<HandballResponseResponse>? = null
    /**
     * Kept so that a newer query can cancel a filter that is still in progress.
     */
    private var filterJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvName.text = getString(R.string.handball)
        binding.recyclerView.adapter = adapter
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.searchView.setOnClickListener {
            binding.searchView.isIconified = false
            binding.searchView.requestFocus()
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning true consumes the submit; filtering already ran on each text change, so
            // only the keyboard is hidden.
            override fun onQueryTextSubmit(query: String): Boolean {
                this@MatchesActivity.closeKeyboard()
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
        // An empty or null query shows the full list directly, with no background work.
        if (TextUtils.isEmpty(string)) {
            filterJob?.cancel()
            fullList?.let {
                adapter.setList(it)
            }
            return
        }
        filterJob?.cancel()
        filterJob = CoroutineScope(Dispatchers.IO).launch {
            var filterList = fullList?.filter {
                // Case-insensitive substring match on either team name, e.g. query "Kiel" matches
                // home team "THW Kiel".
                it.teams.home.name.lowercase(Locale.ROOT).contains(string!!.lowercase(Locale.ROOT))
                        ||it.teams.away.name.lowercase(Locale.ROOT).contains(string.lowercase(Locale.ROOT))
            } ?: emptyList()
            withContext(Dispatchers.Main) {
                adapter.setList(filterList)
            }
        }
    }

    fun refresh() {
        val date = MyUtils.getDateForMatches()
        val url = "https://v1.handball.api-sports.io/games?date=$date"
        RetrofitClient.api.getString(url).enqueue { response, throwable ->
            if (response?.isSuccessful == true) {
                val arr =
                    Gson().fromJson(response.body(), HandballResponse::class.java)
                fullList = arr.response
                // Reapplies whatever is already typed so the fresh data respects the current
                // search; on failure nothing changes.
                filter(binding.searchView.query.toString())
            }
        }
    }
}
