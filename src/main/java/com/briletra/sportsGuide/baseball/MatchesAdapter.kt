/*
 * Fills match rows from baseball games using the shared VhItemMatch1 holder. setList replaces the
 * items, and the observable delegate passes the old and new lists to autoNotify. Each bound row
 * shows the league, both teams, the start time, the scores and three logos. Tapping a row calls
 * click.
 */
package com.briletra.sportsGuide.baseball

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briletra.common.Prefs
import com.briletra.home.autoNotify
import com.briletra.sportsGuide.VhItemMatch1
import com.briletra.utils.MyUtils
import kotlin.properties.Delegates

class MatchesAdapter : RecyclerView.Adapter<VhItemMatch1>() {
    /**
     * The comparison lambda given to autoNotify returns false for every pair of items.
     */
    private var items: List<BaseballResponseResponse> by Delegates.observable(emptyList()) { property, oldValue, newValue ->
        autoNotify(oldValue, newValue) { old, new -> false }
    }

    fun setList(otherItems: List<BaseballResponseResponse>) {
        this.items = otherItems
    }

    fun getList(): List<BaseballResponseResponse> {
        return this.items
    }

    /**
     * Does nothing until an owner assigns it.
     */
    var click: (BaseballResponseResponse) -> Unit = {}
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhItemMatch1 {
        return VhItemMatch1.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhItemMatch1, position: Int) {
        val matchesResponse = items[position]
        holder.binding.tvLeagueName.text = matchesResponse.league.name
        holder.binding.tvTeam1.text = matchesResponse.teams.home.name
        holder.binding.tvTeam2.text = matchesResponse.teams.away.name
        holder.binding.tvTime.text = MyUtils.formatDateAndTime(
            Prefs.getFormats(holder.binding.root.context),
            matchesResponse.timestamp * 1000
        )
        // A null total is shown as "-" instead of a number.
        holder.binding.score1.text = matchesResponse.scores.home.total?.toString() ?: "-"
        holder.binding.score2.text = matchesResponse.scores.away.total?.toString() ?: "-"
        MyUtils.loadGlide(
            holder.binding.ivLogo,
            matchesResponse.league.logo,
            false
        )
        MyUtils.loadGlide(
            holder.binding.ivTeam1,
            matchesResponse.teams.home.logo,
            false
        )
        MyUtils.loadGlide(
            holder.binding.ivTeam2,
            matchesResponse.teams.away.logo,
            false
        )
        // The listener is set again on every bind, so a recycled row reports the game it currently
        // shows.
        holder.binding.root.setOnClickListener {
            click(matchesResponse)
        }
    }

    override fun getItemCount(): Int {
        try {
            return items.size
        } catch (e: Throwable) {
            return 0
        }
    }
}
