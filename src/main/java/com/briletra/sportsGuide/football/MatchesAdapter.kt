/*
 * Binds each fixture to a VhItemMatch1 row with league, teams, logos, scores and kick-off time.
 * Assigning list replaces items, whose observable delegate passes the old and new lists to
 * autoNotify to update the rows. The host supplies click, which is called with the tapped
 * Response.
 */
package com.briletra.sportsGuide.football

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briletra.common.Prefs
import com.briletra.home.autoNotify
import com.briletra.sportsGuide.VhItemMatch1
import com.briletra.utils.MyUtils
import kotlin.properties.Delegates

class MatchesAdapter : RecyclerView.Adapter<VhItemMatch1>() {
    /**
     * The second lambda given to autoNotify answers false for every pair of items.
     */
    private var items by Delegates.observable(emptyList<Response>()) { _, old, new ->
        autoNotify(old, new) { o, n ->
            false
        }
    }

    var list: List<Response>
        get() = items
        set(otherItems) {
            items = otherItems
        }

    var click: (Response) -> Unit = {}
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhItemMatch1 {
        return VhItemMatch1.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhItemMatch1, position: Int) {
        val item = items[position]
        holder.binding.tvLeagueName.text = item.league.name
        holder.binding.tvTeam1.text = item.teams.home.name
        holder.binding.tvTeam2.text = item.teams.away.name

        // The timestamp is in seconds and is multiplied to milliseconds, e.g. 1700000000 becomes
        // 1700000000000. The 1000L keeps the product a Long.
        holder.binding.tvTime.text = MyUtils.formatDateAndTime(
            Prefs.getFormats(holder.binding.root.context),
            item.fixture.timestamp * 1000L
        )
        holder.binding.score1.text = item.goals.home.toString()
        holder.binding.score2.text = item.goals.away.toString()

        MyUtils.loadGlide(holder.binding.ivLogo, item.league.logo, false)
        MyUtils.loadGlide(holder.binding.ivTeam1, item.teams.home.logo, false)
        MyUtils.loadGlide(holder.binding.ivTeam2, item.teams.away.logo, false)

        // The listener captures the item bound at this moment, so a tap reports the fixture
        // currently shown in the row.
        holder.binding.root.setOnClickListener {
            click.invoke(item)
        }
    }

    override fun getItemCount(): Int {
        var originalListSize = 0
        try {
            originalListSize = items.size
        }catch (_:Throwable){}
        return originalListSize
    }
}
