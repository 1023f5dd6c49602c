/*
 * Binds basketball games to VhItemMatch1 rows. setList assigns the backing list, and its
 * observable delegate passes the old and new lists to autoNotify. Each bind fills in the league,
 * team names, time, totals and logos, and sends row taps to click.
 */
package com.briletra.sportsGuide.basketball

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briletra.common.Prefs
import com.briletra.home.autoNotify
import com.briletra.sportsGuide.VhItemMatch1
import com.briletra.utils.MyUtils
import kotlin.properties.Delegates

class MatchesAdapter() : RecyclerView.Adapter<VhItemMatch1>() {
    /**
     * On every assignment, the old and new lists go to autoNotify with a comparator that returns
     * false for every pair.
     */
    private var items: List<BasketballResponseResponse> by Delegates.observable(listOf()) { _, old, new ->
        autoNotify(old, new) { o, n ->
            false
        }
    }

    fun setList(items: List<BasketballResponseResponse>) {
        this.items = items
    }

    fun getList(): List<BasketballResponseResponse> = items
    /**
     * A no-op until a caller assigns a handler.
     */
    var click: (BasketballResponseResponse) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhItemMatch1 {
        return VhItemMatch1.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhItemMatch1, position: Int) {
        val item = items[position]
        holder.binding.tvLeagueName.text = item.league.name
        holder.binding.tvTeam1.text = item.teams.home.name
        holder.binding.tvTeam2.text = item.teams.away.name
        // The timestamp is multiplied by 1000 (seconds to milliseconds) before formatting with the
        // user's saved formats.
        holder.binding.tvTime.text = MyUtils.formatDateAndTime(
            Prefs.getFormats(holder.binding.root.context),
            item.timestamp * 1000
        )
        // A null total shows "-" instead of a number.
        holder.binding.score1.text = item.scores.home.total?.toString() ?: "-"
        holder.binding.score2.text = item.scores.away.total?.toString() ?: "-"

        MyUtils.loadGlide(holder.binding.ivLogo, item.league.logo, false)
        MyUtils.loadGlide(holder.binding.ivTeam1, item.teams.home.logo, false)
        MyUtils.loadGlide(holder.binding.ivTeam2, item.teams.away.logo, false)

        holder.binding.root.setOnClickListener {
            click(item)
        }
    }


    override fun getItemCount(): Int = try {
        items.size
    } catch (e: Throwable) {
        0
    }
}
