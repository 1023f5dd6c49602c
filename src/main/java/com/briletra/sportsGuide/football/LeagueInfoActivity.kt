/*
 * Shows one league's name and logo and fills four tables from the api-sports football service:
 * standings, top scorers, top assists and top red cards for leg_id and season. onCreate inflates
 * the binding, and refresh then starts four independent requests. Each callback parses its body
 * with Gson and passes the list to a builder that appends one numbered row per entry to its own
 * table. Requests can finish in any order because no table depends on another, and a table with no
 * successful response stays empty.
 */
package com.briletra.sportsGuide.football

import android.os.Bundle

import com.google.gson.Gson
import com.briletra.base.BaseActivity
import com.briletra.player.databinding.ActivityLeagueInfoBinding
import com.briletra.player.databinding.RowStandingBinding
import com.briletra.player.databinding.RowTopCardsBinding
import com.briletra.player.databinding.RowTopScoresBinding
import com.briletra.repository.enqueue
import com.briletra.repository.RetrofitClient
import com.briletra.repository.startAct
import com.briletra.utils.MyUtils

class LeagueInfoActivity : BaseActivity() {

    /**
     * Assigned in onCreate before refresh() and the listeners run, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityLeagueInfoBinding

    val adapter = CountriesAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before refresh(), because every row builder adds views to tables
        // held by this binding.
        binding = ActivityLeagueInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The builders only ever add rows and never clear a table, so a second call to refresh()
        // would show each table's rows twice.
        refresh()


        binding.btnAllPlayers.setOnClickListener {
            // Called before startAct, so whatever it changes is in place when AllPlayersActivity
            // starts.
            changePlayersPage(1)
            startAct(this, AllPlayersActivity::class.java)
        }

        binding.btnLeagueMatches.setOnClickListener {
            // Called before startAct, so whatever it changes is in place when MatchesActivity
            // starts.
            changeLegMatches("yes")
            startAct(this, MatchesActivity::class.java)
        }

        // The header comes from leg_name and leg_logo rather than from the requests, so it shows
        // even if every request fails.
        binding.tvName.text = leg_name
        MyUtils.loadGlide(binding.ivLogo, leg_logo, false)
    }

    fun refresh() {

        // Values are placed into the query by string templates without encoding; for example,
        // leg_id 39 gives a query that starts "league=39&season=".
        val standingsUrl   = "https://v3.football.api-sports.io/standings?league=${leg_id}&season=${season}"
        val topScorersUrl  = "https://v3.football.api-sports.io/players/topscorers?league=${leg_id}&season=${season}"
        val topAssistsUrl  = "https://v3.football.api-sports.io/players/topassists?league=${leg_id}&season=${season}"
        // This is the red-cards endpoint, so this table is ordered as the service ranks red cards.
        val topCardsUrl    = "https://v3.football.api-sports.io/players/topredcards?league=${leg_id}&season=${season}"

        MyUtils.log(standingsUrl)
        MyUtils.log(topScorersUrl)
        MyUtils.log(topAssistsUrl)
        MyUtils.log(topCardsUrl)

        // Only successful responses are handled. The callback ignores its second argument, so
        // network errors and non-success codes leave the table empty without any message.
        RetrofitClient.api.getString(standingsUrl).enqueue { response, _ ->
            if (response?.isSuccessful == true) {
                val blogs = Gson().fromJson(
                    response.body(),
                    ResponseStandings::class.java
                )

                try {
                    // Only the first league entry's first standings group is shown. The catch
                    // keeps an empty array or a missing field from ending the callback.
                    onstandings(blogs.response[0].league.standings[0])
                } catch (e:Throwable) {
                   e.printStackTrace()
                }
            }
        }


        RetrofitClient.api.getString(topScorersUrl).enqueue { response, _ ->
            if (response?.isSuccessful == true) {
                val blogs = Gson().fromJson(
                    response.body(),
                    ResponseTopScorers::class.java
                )
                ontopscorers(blogs.response)
            }
        }

        // Assists have the same shape as scorers, so they reuse ResponseTopScorers here and the
        // scorer row layout in onTopAssists.
        RetrofitClient.api.getString(topAssistsUrl).enqueue { response, _ ->
            if (response?.isSuccessful == true) {
                val blogs = Gson().fromJson(
                    response.body(),
                    ResponseTopScorers::class.java
                )
                onTopAssists(blogs.response)
            }
        }

        RetrofitClient.api.getString(topCardsUrl).enqueue { response, _ ->
            if (response?.isSuccessful == true) {
                val blogs = Gson().fromJson(
                    response.body(),
                    ResponseCards::class.java
                )
                onTopCards(blogs.response)
            }
        }

    }

    /**
     * Rows are numbered by position in the list, starting at 1. Each row is inflated with
     * attachToRoot false and added once with addView at the end of the loop.
     */
    private fun onTopCards(response: List<ResponseCardsResponse>) {
        var i = 0
        response.forEach { player ->
            i++
            val bindingCards = RowTopCardsBinding.inflate(layoutInflater, binding.tableTopCards, false)
            bindingCards.tvNo.text = "$i"

            // Photo and name are set outside the try, so they still show when statistics is empty.
            MyUtils.loadGlide(bindingCards.ivLogo, player.player.photo, true)
            bindingCards.tvName.text = player.player.name

            // Only the first statistics entry is read. If it is missing, the exception is logged,
            // the remaining columns keep their layout defaults and the row is still added.
            try {
                bindingCards.tvTeam.text = player.statistics[0].team.name
                bindingCards.tvYellow.text = player.statistics[0].cards.yellow.toString()
                bindingCards.tvYellowred.text = player.statistics[0].cards.yellowred.toString()
                bindingCards.tvRed.text = player.statistics[0].cards.red.toString()
            } catch (e:Throwable) {
                e.printStackTrace()
            }

            binding.tableTopCards.addView(bindingCards.root)
        }
    }

    /**
     * Uses the same row layout and columns as ontopscorers but fills tableTopAssists.
     */
    private fun onTopAssists(response: List<ResponseTopScorersResponse>) {
        var i = 0
        response.forEach { player ->
            i++
            val bindingTopScorers = RowTopScoresBinding.inflate(layoutInflater, binding.tableTopAssists, false)
            bindingTopScorers.tvNo.text = "$i"

            MyUtils.loadGlide(bindingTopScorers.ivLogo, player.player.photo, true)
            bindingTopScorers.tvName.text = player.player.name

            try {
                bindingTopScorers.tvTeam.text = player.statistics[0].team.name
                bindingTopScorers.tvPosition.text = player.statistics[0].games.position
                bindingTopScorers.tvShotsTotal.text = player.statistics[0].shots.total.toString()
                bindingTopScorers.tvShotsOn.text = player.statistics[0].shots.on.toString()
                bindingTopScorers.tvGoals.text = player.statistics[0].goals.total.toString()
                bindingTopScorers.tvAssists.text = player.statistics[0].goals.assists.toString()
                bindingTopScorers.tvYellow.text = player.statistics[0].cards.yellow.toString()
                bindingTopScorers.tvYellowred.text = player.statistics[0].cards.yellowred.toString()
                bindingTopScorers.tvRed.text = player.statistics[0].cards.red.toString()
            } catch (e:Throwable) {
                e.printStackTrace()
            }

            binding.tableTopAssists.addView(bindingTopScorers.root)
        }
    }

    /**
     * Rows are numbered 1, 2, 3 in response order, so the number shown is the list position and
     * not a field from the data.
     */
    private fun ontopscorers(response: List<ResponseTopScorersResponse>) {
        var i = 0
        response.forEach { player ->
            i++
            val bindingTopScorers = RowTopScoresBinding.inflate(layoutInflater, binding.tableTopScorers, false)
            bindingTopScorers.tvNo.text = "$i"

            MyUtils.loadGlide(bindingTopScorers.ivLogo, player.player.photo, true)
            bindingTopScorers.tvName.text = player.player.name

            // Failures here are logged, and the row is still added.
            try {
                bindingTopScorers.tvTeam.text = player.statistics[0].team.name
                bindingTopScorers.tvPosition.text = player.statistics[0].games.position
                bindingTopScorers.tvShotsTotal.text = player.statistics[0].shots.total.toString()
                bindingTopScorers.tvShotsOn.text = player.statistics[0].shots.on.toString()
                bindingTopScorers.tvGoals.text = player.statistics[0].goals.total.toString()
                bindingTopScorers.tvAssists.text = player.statistics[0].goals.assists.toString()
                bindingTopScorers.tvYellow.text = player.statistics[0].cards.yellow.toString()
                bindingTopScorers.tvYellowred.text = player.statistics[0].cards.yellowred.toString()
                bindingTopScorers.tvRed.text = player.statistics[0].cards.red.toString()
            } catch (e:Throwable) {
                e.printStackTrace()
            }

            binding.tableTopScorers.addView(bindingTopScorers.root)
        }
    }

    /**
     * The number in tvNo is the position in the standings list and not a rank field from each
     * Standing.
     */
    private fun onstandings(response: List<Standing>) {
        var i = 0
        response.forEach { player ->
            i++
            val bindingStandings = RowStandingBinding.inflate(layoutInflater, binding.tableStandings, false)
            bindingStandings.tvNo.text = "$i"

            // Logo and name are set before the try, so a failure in the statistics still leaves
            // the team visible.
            MyUtils.loadGlide(bindingStandings.ivLogo, player.team.logo,true)
            bindingStandings.tvName.text = player.team.name

            try {
                // A negative difference already has its minus sign, and zero or more gets a "+": 5
                // shows as "+5", 0 as "+0" and -3 as "-3".
                val plusMinus = if (player.goalsDiff < 0)  player.goalsDiff.toString() else "+"+player.goalsDiff
                bindingStandings.tvPlayed.text = player.all.played.toString()
                bindingStandings.tvWin.text = player.all.win.toString()
                bindingStandings.tvLost.text = player.all.lose.toString()
                bindingStandings.tvDraw.text = player.all.draw.toString()
                // for_field holds the JSON key "for". 12 scored and 7 conceded shows as "12:7".
                bindingStandings.tvGoalsForAgainst.text =
                    "${player.all.goals.for_field}:${player.all.goals.against}"
                bindingStandings.tvPlusMinus.text = plusMinus
                bindingStandings.tvPoints.text = player.points.toString()
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            // The row is added even if the try block failed partway, so the table keeps one row
            // per list entry.
            binding.tableStandings.addView(bindingStandings.root)
        }
    }

}
