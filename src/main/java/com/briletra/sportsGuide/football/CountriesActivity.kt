/*
 * Shows a searchable list of football countries. refresh downloads the list into fullList, and
 * filter narrows it by the search text before giving it to the adapter. Each new keystroke cancels
 * the previous filter pass, so only the latest result is shown. Tapping a row stores the country's
 * code and name, then opens SeasonsActivity.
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

class CountriesActivity : BaseActivity() {

    lateinit var binding: ActivityCategoriesBinding
    /**
     * Unfiltered result of the last successful refresh. It stays null until then, so filtering
     * before the response arrives leaves the adapter unchanged.
     */
    var fullList: List<CountriesResponseResponse>? = null
    /**
     * Each filter call cancels this job before starting another, so an older search cannot
     * overwrite a newer one.
     */
    private var filterJob: Job? = null
    private var position: Int = 0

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
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                closeKeyboard(this@CountriesActivity)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                filter(newText)
                return true
            }

        })
        adapter.click = {
            changeCountryID(it.code.toString())
            changeCountryName(it.name.toString())
            startAct(this, SeasonsActivity::class.java)
        }
    }

    /**
     * Null or empty text restores the full list at once. Any other text keeps the names that
     * contain it, ignoring case; for example, "ger" keeps both "Germany" and "Algeria".
     */
    fun filter(string: String?) {
        if (TextUtils.isEmpty(string)) {
            filterJob?.cancel()
            fullList?.let { adapter.list = it }
        } else {
            filterJob?.cancel()
            // Filter off the main thread, then publish the result on the main thread
            filterJob = CoroutineScope(Dispatchers.IO).launch {
                val filteredList: ArrayList<CountriesResponseResponse> = ArrayList()
                fullList?.forEach {
                    if (it.name.lowercase().contains(string!!.lowercase())) filteredList.add(it)
                }

                // Assigning list triggers the adapter's change notifications, so it happens on the
                // main thread.
                withContext(Dispatchers.Main) {
                    adapter.list = filteredList
                }
            }
        }

    }


    /**
     * On success, the body is parsed with Gson, its response becomes fullList, and the current
     * query is reapplied so that text typed during loading still filters the result. Failures are
     * only logged.
     */
    fun refresh() {
        RetrofitClient.api.getString("https://v3.football.api-sports.io/countries").enqueue { response, t ->
            if (response != null && response.isSuccessful) {
                val responseBody = Gson().fromJson(response.body(), CountriesResponse::class.java)
                fullList = responseBody.response
                filter(binding.searchView.query.toString())
                MyUtils.log(responseBody.toString())
            } else MyUtils.log(t.toString())
        }
    }

    val adapter = CountriesAdapter()

}
