package com.briletra.sportsGuide.football

import android.os.Bundle

import com.google.gson.Gson
import com.briletra.base.BaseActivity
import com.briletra.player.databinding.ActivityMatchInfoBinding
import com.briletra.player.databinding.RowEventBinding
import com.briletra.player.databinding.RowLineupBinding
import com.briletra.player.databinding.RowStandingBinding
import com.briletra.player.databinding.RowStatisticBinding
import com.briletra.repository.enqueue
import com.briletra.repository.RetrofitClient
import com.briletra.utils.MyUtils

import kotlin.math.max

import unnamed.LineupResponse
import unnamed.LineupResponseResponse
import unnamed.StartXi

class MatchInfoActivity : BaseActivity() {
    lateinit var match: Response

    lateinit var binding: ActivityMatchInfoBinding
    val adapter = CountriesAdapter()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMatchInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without extras, match stays uninitialised and refresh() is never called, so the screen
        // keeps only its inflated layout.
        intent.extras?.let {
            match = Response.fromBundle(it)

            // These must run before refresh(), because the standings URL is built from leg_id and
            // season.
            changeLegID(match.league.id.toString())
            changeSeason(match.league.season.toString())

            // Call refresh method to retrieve and parse the JSON data
            refresh()

            // Load the logo of the home team and the away team into their respective image views
            MyUtils.loadGlide(binding.ivLogo1, match.teams.home.logo, false)
            MyUtils.loadGlide(binding.ivLogo2, match.teams.away.logo, false)

            // Set the names of the home team and the away team into their respective text views
            binding.tvName1.text = match.teams.home.name
            binding.tvName2.text = match.teams.away.name

            // Set the names of the home team and the away team into their respective side view
            binding.sLineup1.text = match.teams.home.name
            binding.sLineup2.text = match.teams.away.name

            // Add the events to the table layout, each in its own row with the event information displayed in the row's text views
            var counter = 0
            match.events?.forEach {
                counter ++
                val rowBinding = RowEventBinding.inflate(layoutInflater, binding.tableEvents, false)
                // Rows are numbered from 1 in the order the events arrive.
                rowBinding.tvNo.text = counter.toString()
                rowBinding.tvTeam.text = it.team.name
                rowBinding.tvPlayer.text = it.player.name
                rowBinding.tvAssist.text = it.assist.name
                rowBinding.tvType.text = it.type
                rowBinding.tvDetails.text = it.detail

                binding.tableEvents.addView(rowBinding.root)
            }
        }
    }

    fun refresh() {
        val matchStatisticURL = "https://v3.football.api-sports.io/fixtures/statistics?fixture=${match.fixture.id}"
        // The three requests are independent. Each fills only its own table, so they may complete
        // in any order, and one failing leaves the others intact.
        val standingsURL = "https://v3.football.api-sports.io/standings?league=${leg_id}&season=${season}"
        val lineupURL = "https://v3.football.api-sports.io/fixtures/lineups?fixture=${match.fixture.id}"

        // Call the API to get the match statistics
        RetrofitClient.api.getString(matchStatisticURL).enqueue { response, _ ->
            if (response != null && response.isSuccessful) {
                val json = Gson().fromJson(response.body(), StatisticsResponse::class.java)

                try {
                    var counter = 0
                    val stats: ArrayList<MyStats> = arrayListOf()
                    // Retrieve the statistics from the API response
                    val t1 = json.response[0]
                    // The second entry is read as the other team's statistics, so a reply with
                    // fewer than two entries throws here. The catch below then leaves the
                    // statistics table empty.
                    val t2 = json.response[1]
                    val list = t1.statistics
                    list.forEach {
                        stats.add(MyStats(it.type, t1.team.name, t2.team.name, t1.team.logo, t2.team.logo,
                            MyUtils.zeroIfNullAndRemovePointZero(it.value), MyUtils.zeroIfNullAndRemovePointZero(t2.statistics[counter].value)))
                        counter ++
                    }

                    onStats(stats)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }

        // Call the API to get the match standings
        RetrofitClient.api.getString(standingsURL).enqueue { response, _ ->
            if (response != null && response.isSuccessful) {
                val json = Gson().fromJson(response.body(), ResponseStandings::class.java)

                try {
                    // Retrieve the standings from the API response
                    val standings = json.response[0].league.standings

                    // Call a function to display the standings on the screen
                    onstandings(standings[0])
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }

        // Call the API to get the match lineups
        RetrofitClient.api.getString(lineupURL).enqueue { response, _ ->
            if (response != null && response.isSuccessful) {
                val json = Gson().fromJson(response.body(), LineupResponse::class.java)

                try {
                    // Retrieve the formation for each team
                    val formationHome = json.response[0].formation
                    // Entry 0 feeds the home lineup table and entry 1 the away one. With fewer
                    // than two entries, neither table is filled.
                    val formationAway = json.response[1].formation

                    // Retrieve the starting eleven for each team
                    val startingArrivalsHome = json.response[0].startXi
                    val startingArrivalsAway = json.response[1].startXi

                    // Call functions to display the lineups on the screen
                    onLineup1(formationHome, startingArrivalsHome)
                    onLineup2(formationAway, startingArrivalsAway)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun onStats(list: ArrayList<MyStats>) {
        list.forEach {
            // Inflate a row binding and set the text and progress-bar values for each statistic
            val rb = RowStatisticBinding.inflate(layoutInflater, binding.tableStatistics, false)
            rb.tvName.text = it.name
            MyUtils.loadGlide(rb.ivLogo1, it.team1Logo, false)
            MyUtils.loadGlide(rb.ivLogo2, it.team2Logo, false)
            rb.tvValue1.text = it.team1Value.toString()
            rb.tvValue2.text = it.team2Value.toString()

            // Calculate the maximum value of the progress-bar as the larger value multiplied by 1.5
            val max = (1.5 * max(MyUtils.convertToInteger(it.team1Value), MyUtils.convertToInteger(it.team2Value))).toInt()
            rb.pbValue1.max = max
            rb.pbValue2.max = max
            rb.pbValue1.progress = MyUtils.convertToInteger(it.team1Value)
            rb.pbValue2.progress = MyUtils.convertToInteger(it.team2Value)

            // Add the row to the table
            binding.tableStatistics.addView(rb.root)
        }
    }

    /**
     * Fills the home-side formation label and table. onLineup2 does the same for the away side.
     */
    private fun onLineup1(formationHome: String, startingArrivalsHome: List<StartXi>) {
        binding.tvFormation1.text = "Formation $formationHome"
        var counter = 0
        startingArrivalsHome.forEach {
            counter ++
            val rowBinding = RowLineupBinding.inflate(layoutInflater, binding.tableLineup1, false)
            rowBinding.tvNo.text = counter.toString()
            rowBinding.tvName.text = it.player.name
            rowBinding.tvNumber.text = it.player.number.toString()
            rowBinding.tvPosition.text = it.player.pos
            rowBinding.tvGrid.text = it.player.grid

            binding.tableLineup1.addView(rowBinding.root)
        }
    }

    private fun onLineup2(formationHome: String, startingArrivalsHome: List<StartXi>) {
        binding.tvFormation2.text = "Formation $formationHome"
        var counter = 0
        startingArrivalsHome.forEach {
            counter ++
            val rowBinding = RowLineupBinding.inflate(layoutInflater, binding.tableLineup2, false)
            rowBinding.tvNo.text = counter.toString()
            rowBinding.tvName.text = it.player.name
            rowBinding.tvNumber.text = it.player.number.toString()
            rowBinding.tvPosition.text = it.player.pos
            rowBinding.tvGrid.text = it.player.grid

            binding.tableLineup2.addView(rowBinding.root)
        }
    }

    // This function takes a list of Standing objects and displays them in a table.
    private fun onstandings(response: List<Standing>) {
        // Initialize a counter variable
        var counter = 0
        // Loop through each standing in the list
        response.forEach {
            // Increment the counter
            counter++
            // Inflate the RowStandingBinding using the layout inflater, binding the table standings view,
            // and not attaching it to the root view
            val rowBinding = RowStandingBinding.inflate(layoutInflater, binding.tableStandings, false)

            // Set the text of the tvNo TextView to the current counter value
            rowBinding.tvNo.text = counter.toString()

            // Load the logo of the team into the ivLogo ImageView
            MyUtils.loadGlide(rowBinding.ivLogo, it.team.logo, true)

            // Set the text of the tvName TextView to the team name
            rowBinding.tvName.text = it.team.name
            // A failure here only blanks this row's numbers. The row still keeps its position,
            // logo and name, and is still added to the table.
            try {
                // Calculate the goal difference as a string
                val plusMinus = if (it.goalsDiff < 0) it.goalsDiff.toString() else "+${it.goalsDiff}"
                // Set the values of the other TextViews
                rowBinding.tvPlayed.text = it.all.played.toString()
                rowBinding.tvWin.text = it.all.win.toString()
                rowBinding.tvLost.text = it.all.lose.toString()
                rowBinding.tvDraw.text = it.all.draw.toString()
                // This shows goals scored and conceded as "for:against", for example 40:22.
                rowBinding.tvGoalsForAgainst.text = "${it.all.goals.for_field}:${it.all.goals.against}"
                rowBinding.tvPlusMinus.text = plusMinus
                rowBinding.tvPoints.text = it.points.toString()
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            // Add the root view of the inflated RowStandingBinding to the table standings view
            binding.tableStandings.addView(rowBinding.root)
        }
    }
}
