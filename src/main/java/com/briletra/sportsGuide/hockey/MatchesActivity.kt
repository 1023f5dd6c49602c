/*
 * Loads a date's hockey games from a remote games endpoint and filters them by team name as the
 * user types. onCreate wires the views and then calls refresh. When the response succeeds, refresh
 * parses the body with Gson into fullList and runs filter with the current search text. An empty
 * query shows fullList at once. Any other query cancels the previous filter job, scans fullList on
 * an IO coroutine and hands the matches to the adapter on the main thread.
 */
package com.briletra.sportsGuide.hockey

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
import java.util.ArrayList

class MatchesActivity : BaseActivity(){
    /**
     * Stays null until the first successful refresh, so filtering before then leaves the adapter
     * unchanged.
     */
    var fullList: List<HockeyResponseResponse>? = null
    private var filterJob: Job? = null
    val adapter =  MatchesAdapter()
    lateinit var binding: ActivityMatchesBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvName.text = "${getString(R.string.hockey)}"
        binding.recyclerView.adapter = adapter
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.searchView.setOnClickListener {
            binding.searchView.isIconified = false
            binding.searchView.requestFocus()
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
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

    fun filter(query: String?) {
        if (TextUtils.isEmpty(query)){
            // Cancelling first stops an older, slower filter job from replacing the restored full
            // list with its stale result.
            filterJob?.cancel()
            fullList?.let {
                adapter.setList(it)
            }
            return
        }
        filterJob?.cancel()
        // Each new query cancels the previous job, and the cancelled job then fails at withContext
        // instead of posting its results.
        filterJob = CoroutineScope(Dispatchers.IO).launch {
            // Reads fullList once, so the loop uses one list even if refresh replaces it
            // meanwhile.
            val list = fullList
            val filtered = ArrayList<HockeyResponseResponse>()
            list?.forEach {
                val team1 = it.teams.home.name.lowercase()
                val team2 = it.teams.away.name.lowercase()
                // Case-insensitive substring match on either team, so "bru" matches a home team
                // named "Boston Bruins". query cannot be null here, because isEmpty returned early
                // for null.
                if (team1.contains(query!!.lowercase()) || team2.contains(query.lowercase()))
                    filtered.add(it)
            }
            withContext(Dispatchers.Main){
                adapter.setList(filtered)
            }
        }
    }
    fun refresh() {
        val hockeyURL = "https://v1.hockey.api-sports.io/games?date=${MyUtils.getDateForMatches()}"
        RetrofitClient.api.getString(hockeyURL).enqueue { response, throwable ->
            if (response?.isSuccessful == true) {
                val data = Gson().fromJson(response.body(), HockeyResponse::class.java)
                this.fullList = data.response
                // Reapplying the search text makes a query typed before the data arrived take
                // effect; empty text shows the whole list.
                filter(binding.searchView.query.toString())
            }

        }
    }

}
