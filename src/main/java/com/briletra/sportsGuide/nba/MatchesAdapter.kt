/*
 * Binds game entries to VhItemMatch1 rows for a RecyclerView. Assigning list replaces the backing
 * items, and the observable delegate hands the old and new lists to autoNotify so the view learns
 * of the change. Each row shows the league, both teams, their logos, the game time and the scores,
 * and passes taps to the click callback.
 */
package com.briletra.sportsGuide.nba

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briletra.common.Prefs
import com.briletra.home.autoNotify
import com.briletra.sportsGuide.VhItemMatch1
import com.briletra.sportsGuide.hockey.HockeyResponseResponse
import com.briletra.utils.MyUtils
import kotlin.properties.Delegates

class MatchesAdapter() : RecyclerView.Adapter<VhItemMatch1>() {
    private var items: List<HockeyResponseResponse> by Delegates.observable(emptyList()) { _, oldItems, newItems ->
        autoNotify(oldItems, newItems) { o, n -> false }
    }

    var list: List<HockeyResponseResponse>
        get() = items
        set(value) {
            items = value
        }
    /**
     * Defaults to a no-op, so taps do nothing until a caller assigns a handler.
     */
    var click: (item: HockeyResponseResponse) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhItemMatch1 {
        return VhItemMatch1.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhItemMatch1, position: Int) {
        val item = items[position]
        holder.binding.tvLeagueName.text = item.league.name
        holder.binding.tvTeam1.text = item.teams.home.name
        holder.binding.tvTeam2.text = item.teams.away.name
        // timestamp is multiplied by 1000 before formatting with the format stored in Prefs; for
        // example, 1700000000 becomes 1700000000000.
        holder.binding.tvTime.text = MyUtils.formatDateAndTime(Prefs.getFormats(holder.binding.root.context), item.timestamp*1000)
        // A null score is shown as a dash instead of a number.
        holder.binding.score1.text = item.scores.home?.toString() ?: "-"
        holder.binding.score2.text = item.scores.away?.toString() ?: "-"
        MyUtils.loadGlide(holder.binding.ivLogo,item.league.logo,false)
        MyUtils.loadGlide(holder.binding.ivTeam1,item.teams.home.logo,false)
        MyUtils.loadGlide(holder.binding.ivTeam2,item.teams.away.logo,false)
       holder.binding.root.setOnClickListener { click(item) }
    }

    override fun getItemCount(): Int {
        return try {
            items.size
        } catch (e: Throwable) {
            0
        }
    }
}
