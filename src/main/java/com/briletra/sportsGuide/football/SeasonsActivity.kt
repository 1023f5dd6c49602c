/*
 * Shows a searchable list of football seasons fetched from the API-Sports seasons endpoint.
 * onCreate wires the adapter and search view, then calls refresh. refresh parses the reply, stores
 * the reversed season list in fullList and reapplies the current query through filter. filter
 * either shows fullList directly or runs a background substring match. Tapping a season passes it
 * to changeSeason and opens LeaguesActivity.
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

class SeasonsActivity : BaseActivity() {
    lateinit var binding: ActivityCategoriesBinding
    private var position = 0
    val adapter = SeasonsAdapter()
    private var filterJob: Job? = null

    /**
     * Stays null until refresh succeeds. While it is null, an empty query leaves the adapter
     * unchanged, but a non-empty query sets an empty list.
     */
    var fullList: List<Long>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoriesBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.tvName.text = getString(R.string.football)
        binding.recyclerView.adapter = adapter
        refresh()
        binding.searchView.setOnClickListener {
            // A tap anywhere on the search view, not just its icon, expands it and focuses it so
            // typing goes straight into the query.
            binding.searchView.isIconified = false
            binding.searchView.requestFocus()
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submit only hides the keyboard, because filtering already ran on each text change.
            override fun onQueryTextSubmit(p0: String) = true.also { closeKeyboard() }
            override fun onQueryTextChange(p0: String) = true.also { filter(p0) }
        })
        adapter.click = {
            changeSeason(it.toString())
            startAct(LeaguesActivity::class.java)
        }
    }

    /**
     * A null or empty query cancels any running match and restores fullList unfiltered. Otherwise
     * matching runs on the IO dispatcher and the result is posted on Main.
     */
    fun filter(string: String?) {
        if (TextUtils.isEmpty(string)) {
            filterJob?.cancel()
            fullList?.also { adapter.setList(it) }
            return
        }
        // The previous job is cancelled so its stale matches are dropped rather than shown over
        // the new query's.
        filterJob?.cancel()
        filterJob = CoroutineScope(Dispatchers.IO).launch {
            val list = mutableListOf<Long>()
            val list2 = fullList
            if (list2 != null) {
                for (item in list2)
                    // Matches on the year's decimal text, so the query "19" keeps both 2019 and
                    // 1995.
                    if (item.toString().contains(string!!.lowercase()))
                        list.add(item)
            }
            withContext(Dispatchers.Main) { adapter.setList(list) }
        }
    }

    /**
     * Fetches the endpoint as raw text and parses it with Gson. A failed call is only logged,
     * leaving fullList and the shown list as they were.
     */
    fun refresh() {
        val call = RetrofitClient.api.getString(
            "https://v3.football.api-sports.io/leagues/seasons"
        )
        call.enqueue { response, throwable ->
            if (response != null && response.isSuccessful) {
                val resp = Gson().fromJson(
                    response.body(), SeasonsResponse::class.java
                )
                // Newest seasons first
                fullList = resp.response.reversed()
                // Reapplying the current query means text typed before the response arrived still
                // filters the fresh list.
                filter(binding.searchView.query.toString())
                MyUtils.log(resp.toString())
            } else {
                MyUtils.log(throwable.toString())
            }
        }
    }
}
