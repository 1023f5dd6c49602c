/*
 * Renders rugby match records as RecyclerView rows. Assigning list feeds the observable items,
 * whose delegate calls autoNotify. Each bind fills in the league, teams, time, scores and logos,
 * and sends row taps to click.
 */
package com.briletra.sportsGuide.rugby

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briletra.common.Prefs
import com.briletra.home.autoNotify
import com.briletra.sportsGuide.VhItemMatch1
import com.briletra.utils.MyUtils
import kotlin.properties.Delegates

class MatchesAdapter : RecyclerView.Adapter<VhItemMatch1>() {

    /**
     * Each assignment hands the old and new lists to autoNotify, with a comparator that returns
     * false for every pair.
     */
    private var items: List<RugbyResponseResponse> by Delegates.observable(emptyList(), { kP, oV, nV ->
        autoNotify(oV, nV) { o, n -> false }
    })

    var list: List<RugbyResponseResponse>
        get() {
            return items
        }
        set(otherItems) {
            items = otherItems
        }

    /**
     * Defaults to a no-op, so taps before a handler is set do nothing.
     */
    var click: (RugbyResponseResponse) -> Unit = {}


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhItemMatch1 {
        return VhItemMatch1.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhItemMatch1, position: Int) {
        val item = items[position]


        holder.binding.tvLeagueName.text = item.league.name
        holder.binding.tvTeam1.text = item.teams.home.name
        holder.binding.tvTeam2.text = item.teams.away.name

        // The timestamp is multiplied by 1000 before formatting, so 1200 reaches the formatter as
        // 1200000.
        holder.binding.tvTime.text = MyUtils.formatDateAndTime(
            Prefs.getFormats(holder.binding.root.context),
            item.timestamp * 1000
        )
        // Scores are nullable, so a missing score is shown as "-".
        holder.binding.score1.text = item.scores.home?.toString() ?: "-"
        holder.binding.score2.text = item.scores.away?.toString() ?: "-"

        MyUtils.loadGlide(holder.binding.ivLogo, item.league.logo, false)
        MyUtils.loadGlide(holder.binding.ivTeam1, item.teams.home.logo, false)
        MyUtils.loadGlide(holder.binding.ivTeam2, item.teams.away.logo, false)

        // The listener is set again on every bind, so a recycled holder reports the item it now
        // shows.
        holder.binding.root.setOnClickListener {
            click(item)
        }
    }

    override fun getItemCount(): Int {
        return runCatching {
            items.size
        }.getOrDefault(0)
    }
}
