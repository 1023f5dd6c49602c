/*
 * Shows one day's games in a list with a search box that narrows them by team name. onCreate wires
 * the layout, adapter and listeners, then calls refresh, which fetches the games for the date from
 * MyUtils.getDateForMatches, keeps them in fullList and reapplies the current query. Every list
 * update goes through filter: an empty query shows fullList directly, otherwise a background
 * coroutine builds the matching subset and posts it to the main thread. filterJob holds the latest
 * such coroutine so that each new query cancels the previous one.
 */
package com.briletra.sportsGuide.nba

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
import com.briletra.sportsGuide.hockey.HockeyResponse
import com.briletra.sportsGuide.hockey.HockeyResponseResponse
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
    private var filterJob: Job? = null
    var fullList: List<HockeyResponseResponse>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvName.text = getString(R.string.nba)
        binding.recyclerView.adapter = adapter
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        // Tapping the collapsed search icon expands it and gives it focus so typing can start at
        // once.
        binding.searchView.setOnClickListener {
            binding.searchView.isIconified = false
            binding.searchView.requestFocus()
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting only hides the keyboard, because results already update on each keystroke
            // through onQueryTextChange.
            override fun onQueryTextSubmit(query: String?): Boolean {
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

    fun refresh() {
        val url = "https://v2.nba.api-sports.io/games?date=${MyUtils.getDateForMatches()}"
        // A missing or unsuccessful response is ignored, leaving fullList and the shown list
        // unchanged.
        RetrofitClient.api.getString(url).enqueue { response, _ ->
            if (response?.isSuccessful == true) {
                val data = Gson().fromJson(response.body(), HockeyResponse::class.java)
                fullList = data.response
                // Reapplies whatever was typed before the data arrived, so a query entered during
                // loading still filters the fresh list.
                filter(binding.searchView.query.toString())
            }
        }
    }

    fun filter(text: String?) {
        if (TextUtils.isEmpty(text)) {
            // Cancels any pending search so that a late background result cannot overwrite the
            // full list.
            filterJob?.cancel()
            // While fullList is still null nothing is assigned, and the adapter keeps its current
            // contents.
            fullList?.let { adapter.list = it }
        } else {
            filterJob?.cancel()
            filterJob = CoroutineScope(Dispatchers.IO).launch {
                val list = ArrayList<HockeyResponseResponse>()
                fullList?.forEach {
                    val item = it
                    // Case-insensitive substring match on either team: for example, the query
                    // "CEL" matches the home team "Boston Celtics" because both sides are
                    // lowercased with Locale.ROOT.
                    if (item.teams.home.name.lowercase(Locale.ROOT)
                            .contains(text!!.lowercase(Locale.ROOT)) || item.teams.away.name.lowercase(
                            Locale.ROOT
                        )
                            .contains(text.lowercase(Locale.ROOT))
                    ) {
                        list.add(it)
                    }
                }
                // The adapter is updated on the main thread, because RecyclerView may only be
                // changed there.
                withContext(Dispatchers.Main) {
                    adapter.list = list
                }
            }
        }
    }
}
