/*
 * Shows a searchable list of football leagues loaded from the api-sports leagues endpoint,
 * filtered by the country_name and season values. onCreate binds the views and adapter, then calls
 * refresh(), which requests the list asynchronously. On success, refresh() stores the list in
 * fullList and reapplies the current search text through filter(). filter() matches league names
 * on a background coroutine and hands the result to the adapter on the main thread. Tapping a row
 * passes the league's id, name and logo to the changeLeg helpers and opens LeagueInfoActivity.
 */
package com.briletra.sportsGuide.football

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.widget.SearchView
import com.google.gson.Gson
import com.briletra.base.BaseActivity
import com.briletra.home.closeKeyboard
import com.briletra.player.R
import com.briletra.player.databinding.ActivityCategoriesBinding
import com.briletra.repository.RetrofitClient
import com.briletra.repository.enqueue
import com.briletra.repository.startAct
import com.briletra.utils.MyUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LeaguesActivity : BaseActivity() {
    lateinit var binding: ActivityCategoriesBinding
    private var position = 0
    /**
     * Holds the unfiltered result of the last successful refresh and stays null before that; while
     * null, an empty query leaves the adapter untouched and any other query sets an empty list.
     */
    var fullList: List<LeaguesResponseResponse>? = null
    val adapter = LeaguesAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.tvName.text = getString(R.string.football)
        binding.recyclerView.adapter = adapter
        refresh()

        binding.searchView.setOnClickListener {
            binding.searchView.isIconified = false
            binding.searchView.requestFocus()
        }

        binding.searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                closeKeyboard(this@LeaguesActivity)
                return true
            }
            override fun onQueryTextChange(newText: String?): Boolean {
                filter(newText)
                return true
            }
        })
        adapter.click = {
            changeLegID(it.league.id.toString())
            changeLegName(it.league.name)
            changeLegLogo(it.league.logo)
            startAct(LeagueInfoActivity::class.java)
        }
    }

    private var filterJob: Job? = null
    fun filter(string: String?) {
        if (TextUtils.isEmpty(string)) {
            // Cancelling the pending search keeps its result from replacing the full list after
            // the query has been cleared.
            filterJob?.cancel()
            fullList?.let { adapter.setList(it) }
            return
        }
        // Only the latest query's job survives, so a slower, older search can't overwrite a newer
        // result.
        filterJob?.cancel()
        filterJob = CoroutineScope(Dispatchers.IO).launch {
            val list = ArrayList<LeaguesResponseResponse>()
            fullList?.forEach {
                // Both sides are lowercased, so the query "PREM" matches "Premier League".
                if (it.league.name.lowercase().contains(string!!.lowercase())) {
                    list.add(it)
                }
            }
            withContext(Dispatchers.Main) {
                adapter.setList(list)
            }
        }
    }

    fun refresh() {
        val url = "https://v3.football.api-sports.io/leagues?country=${country_name}&season=${season}"
        MyUtils.log(url)
        RetrofitClient.api.getString(url).enqueue { response, throwable ->
            if (response != null && response.isSuccessful) {
                val leaguesResponse = Gson().fromJson(response.body(), LeaguesResponse::class.java)
                fullList = leaguesResponse.response
                // Reapplies whatever the user typed before the data arrived; an empty query shows
                // the whole list.
                filter(binding.searchView.query.toString())
                MyUtils.log(leaguesResponse.toString())
            } else {
                MyUtils.log(throwable.toString())
            }
        }
    }
}
