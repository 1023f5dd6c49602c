/*
 * Loads the volleyball games for a date into a list and lets the user narrow that list by team
 * name. refresh fetches and parses the games into fullList, then passes the current search text to
 * filter. filter hands the adapter either the whole list or a filtered copy built on a background
 * coroutine. Each call cancels any earlier filter job before it starts.
 */
package com.briletra.sportsGuide.volleyball

import android.os.Bundle
import android.text.TextUtils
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
import retrofit2.Response

class MatchesActivity : BaseActivity() {
     lateinit var binding: ActivityMatchesBinding
     val adapter = MatchesAdapter()
      /**
       * Stays null until the first successful load; until then an empty query leaves the adapter
       * unchanged, and any other query shows an empty list.
       */
      var fullList: List<VolleyballResponseResponse>? = null
    /**
     * Keeps the latest background filter so that the next query can cancel it.
     */
    private var filterJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMatchesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvName.text = getString(R.string.volleyball)
        binding.recyclerView.adapter = adapter
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.searchView.setOnClickListener {
            // Expands the search field and focuses it when any part of it is tapped.
            binding.searchView.isIconified = false
            binding.searchView.requestFocus()
        }
        binding.searchView.setOnQueryTextListener(object :
            androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                closeKeyboard(this@MatchesActivity)
                // Submitting only hides the keyboard, because filtering already runs on every text
                // change.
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
        // A null or empty query shows the full list straight away, on the calling thread.
        if (TextUtils.isEmpty(query)) {
            filterJob?.cancel()
            fullList?.let {
                adapter.list = (it)
            }
            return
        }
        filterJob?.cancel()
        filterJob = CoroutineScope(Dispatchers.IO).launch {
            // The assertion holds because a null query took the early return above.
            val s = query!!
            val list = ArrayList<VolleyballResponseResponse>()
            // Matches case-insensitively on either team, so the query "zen" keeps a game whose
            // away team is "Zenit".
            fullList?.filterTo(list) {
                it.teams.home.name.lowercase().contains(s.lowercase()) ||
                        it.teams.away.name.lowercase().contains(s.lowercase())

            }
            // The adapter is updated on the main thread because setting its list notifies the
            // RecyclerView.
            withContext(Dispatchers.Main) {
                adapter.list = (list)
            }
        }
    }

    fun refresh() {
        val url = "https://v1.volleyball.api-sports.io/games?date=" + MyUtils.getDateForMatches()
        RetrofitClient.api.getString(url).enqueue { d: Response<String?>?, _ ->
            if (d != null && d.isSuccessful) {
                val f = Gson().fromJson(d.body(), VolleyballResponse::class.java)
                fullList = f.response
                // Reapplies the current search text, so a reload keeps the user's filter.
                filter(binding.searchView.query.toString())
            }
        }
    }
}
