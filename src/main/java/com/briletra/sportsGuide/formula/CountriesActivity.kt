/*
 * Loads the list of circuits from a remote endpoint and keeps the full result in fullList. It
 * shows a search-filtered view of that list in a RecyclerView through CountriesAdapter. refresh
 * parses the response with Gson and then reapplies the current search text, so a query typed
 * before the data arrived still applies. Each text change cancels the previous filter job and
 * starts a new background match on competition name or city, then posts the result to the adapter
 * on the main thread. Tapping a row stores that competition's name and id and then opens
 * MatchesActivity.
 */
package com.briletra.sportsGuide.formula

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
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CountriesActivity : BaseActivity() {
    val adapter = CountriesAdapter()
    lateinit var binding: ActivityCategoriesBinding
    private var position = 0
    /**
     * Null until the first successful refresh; filter reads it as the source list and never
     * modifies it.
     */
    var fullList: ArrayList<CircuitsResponseResponse>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.tvName.text = getString(R.string.formula1)

        binding.recyclerView.adapter = adapter


        refresh()
        // A tap anywhere on the collapsed search view expands it and gives it focus, not only a
        // tap on its icon.
        binding.searchView.setOnClickListener {
            binding.searchView.isIconified = false
            binding.searchView.requestFocus()
        }
        binding.searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting only hides the keyboard, because filtering already runs on every text
                // change.
                closeKeyboard(this@CountriesActivity)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                filter(newText)
                return true
            }

        })


        // The name and id are stored before startAct, so both are set by the time MatchesActivity
        // starts.
        adapter.click = {
            changeCompName(it.competition.name)
            changeCompId(it.competition.id.toString())
            startAct(this@CountriesActivity, MatchesActivity::class.java)
        }
    }

    private var filterJob: Job? = null

    fun filter(string: String?) {
        if (TextUtils.isEmpty(string)) {
            // The pending job is cancelled first so an older search cannot finish later and
            // overwrite the restored full list.
            filterJob?.cancel()
            fullList?.let { adapter.setList(it) }
            return
        }

        filterJob?.cancel()
        // For example, the query "Mon" becomes "mon" and matches a name like "Monaco Grand Prix"
        // or a city like "Monza". A null city becomes an empty string, so only the name can match.
        filterJob = CoroutineScope(Dispatchers.IO).launch {
            val list = arrayListOf<CircuitsResponseResponse>()
            fullList?.forEach { model ->
                val name = model.competition.name.lowercase(Locale.ROOT)
                val country = (model.competition.location.city?.lowercase(Locale.ROOT)) ?: ""
                // The non-null assertion holds because the empty check above has already returned
                // for null or empty input.
                val filter = string!!.lowercase(Locale.ROOT)

                if (name.contains(filter) || country.contains(filter)) {
                    list.add(model)
                }
            }
            // The adapter is updated on the main thread because setting its list notifies the
            // RecyclerView.
            withContext(Dispatchers.Main) {
                adapter.setList(list)
            }
        }

    }

    fun refresh() {
        RetrofitClient.api.getString("https://v1.formula-1.api-sports.io/circuits")
            .enqueue { response, t ->
                if (response?.isSuccessful == true) {

                    val list = Gson().fromJson(response.body(), CircuitsResponse::class.java)
                    fullList = ArrayList(list.response)
                    // The current query is reapplied so the list matches the search box; an empty
                    // query shows the whole list.
                    filter(binding.searchView.query.toString())
                    MyUtils.log(list.toString())

                } else {
                    // On failure only the error is logged, and fullList and the displayed rows
                    // stay as they were.
                    MyUtils.log(t.toString())
                }
            }
    }

}
