/*
 * Shows one page of a league's players. onCreate inflates the layout, starts refresh and fills the
 * league name and logo. refresh fetches the page in the background, parses the body with Gson,
 * adds one table row per player, then builds the page-number list. Picking a page calls
 * changePlayersPage and recreates the activity, so the next page is loaded by a fresh onCreate
 * instead of by clearing the table.
 */
package com.briletra.sportsGuide.football

import android.os.Bundle
import com.google.gson.Gson
import com.briletra.base.BaseActivity
import com.briletra.player.databinding.ActivityAllPlayersBinding
import com.briletra.player.databinding.RowPlayerBinding
import com.briletra.repository.RetrofitClient
import com.briletra.repository.enqueue
import com.briletra.utils.MyUtils

class AllPlayersActivity : BaseActivity() {
    lateinit var binding: ActivityAllPlayersBinding
    val adapter = PagesAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAllPlayersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        refresh()
        binding.tvName.text = leg_name
        MyUtils.loadGlide(binding.ivLogo, leg_logo, false)
    }

    fun refresh() {
        val url = "https://v3.football.api-sports.io/players?league=" + leg_id + "&season=" + season + "&page=" + players_page
        RetrofitClient.api.getString(url).enqueue { r, _ ->
            if (r != null && r.isSuccessful) {
                val data = Gson().fromJson(r.body(), PlayersResponse::class.java)
                // If onPlayers throws, setupPaging is skipped and the error is only printed.
                try {
                    onPlayers(data.response)
                    setupPaging(data.results, data.paging)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun setupPaging(results: Long, paging: Paging) {
        val pages = arrayListOf<Long>()
        // One entry per page from 1 to total, so a total of 3 gives [1, 2, 3] and a total of 0
        // gives no entries.
        for (i in 1..paging.total) {
            pages.add(i)
        }
        binding.rvPaging.adapter = adapter
        // The current page is set before setList, so the list is bound with the current page
        // already known.
        adapter.current = paging.current
        adapter.setList(pages)
        // reload the screen on the chosen page
        adapter.click = { v ->
            changePlayersPage(v)
            recreate()
        }
    }

    private fun onPlayers(response: List<PlayersResponseResponse>) {
        var i = 0
        response.forEach {
            val cell = RowPlayerBinding.inflate(layoutInflater, binding.tablePlayers, false)
            // i is local to this call, so numbering restarts at 1 on every page.
            cell.tvNo.text = (++i).toString()
            MyUtils.loadGlide(cell.ivLogo, it.player.photo, true)
            cell.tvName.text = it.player.name

            // A player with an empty statistics list throws here; the catch keeps the row, which
            // then shows the layout's default team text.
            try {
                cell.tvTeam.text = it.statistics[0].team.name
            } catch (_: Throwable) {
            }

            binding.tablePlayers.addView(cell.root)
        }
    }
}
