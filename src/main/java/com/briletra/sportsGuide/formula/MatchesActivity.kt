/*
 * Shows a season's races for one competition and filters them locally as the user types. On
 * create, refresh downloads the JSON and Gson parses it into fullList. It then reruns filter with
 * the current search text, which pushes the matching races to the adapter. Each call to filter
 * cancels the previous filter coroutine before starting a new one, so an older, slower pass does
 * not keep running next to the latest one.
 */
package com.briletra.sportsGuide.formula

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
    val adapter = MatchesAdapter()
    /**
     * Stays null until the first successful response arrives, so filtering before then has nothing
     * to show.
     */
    var fullList: List<RacesResponseResponse>? = null
    private var filterJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvName.setText(getString(R.string.formula1))
        binding.recyclerView.adapter = adapter
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.searchView.setOnClickListener {
            binding.searchView.isIconified = false
            binding.searchView.requestFocus()
        }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                closeKeyboard(this@MatchesActivity)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                filter(newText)
                return true
            }

        })
        // This runs last, after the adapter and the search listener are set, because the response
        // callback uses both.
        refresh()
    }

    fun filter(string: String?) {
        // Null or empty text restores the full list at once, with no coroutine. If fullList is
        // still null, the adapter keeps whatever it shows.
        if (TextUtils.isEmpty(string)) {
            filterJob?.cancel()
            fullList?.let { adapter.list = it }
            return
        }
        // The query is lowercased once, and each field is lowercased too, so matching ignores
        // case.
        val query = string!!.lowercase()
        filterJob?.cancel()
        filterJob = CoroutineScope(Dispatchers.IO).launch {
            val filteredList = arrayListOf<RacesResponseResponse>()
            fullList?.forEach {
                val competitionName = it.competition.name.lowercase()
                val circuitName = it.circuit.name.lowercase()
                // A missing city becomes "", and a non-empty query is never contained in "", so it
                // can't match.
                val city = it.competition.location.city?.lowercase() ?: ""
                val country = it.competition.location.country.lowercase()

                // A race is kept if any one of the four fields contains the query. For example,
                // "ita" matches a country of "Italy".
                if (
                    competitionName.contains(query) ||
                    circuitName.contains(query) ||
                    city.contains(query) ||
                    country.contains(query)
                ) {
                    filteredList.add(it)
                }
            }
            // The adapter is updated on the main thread because setting its list notifies the
            // RecyclerView.
            withContext(Dispatchers.Main) {
                adapter.list = filteredList
            }
        }
    }

    fun refresh() {
        val link = "https://v1.formula-1.api-sports.io/races?season=${MyUtils.yearForRaces}&competition=${comp_id}"
        RetrofitClient.api.getString(link).enqueue { response, t ->
            if (response != null && response.isSuccessful) {
                val res = Gson().fromJson(
                    response.body(), RacesResponse::class.java
                )
                fullList = res.response
                // This reapplies any text typed before the data arrived.
                filter(binding.searchView.query.toString())
            }
        }
    }
}
