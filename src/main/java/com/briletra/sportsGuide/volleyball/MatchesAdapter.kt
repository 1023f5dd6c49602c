/*
 * Binds each volleyball game to a VhItemMatch1 row showing the league, both teams, the start time,
 * the scores and three logos. Assigning list replaces items, and the observable delegate then
 * passes the old and new lists to autoNotify to update the RecyclerView. Tapping a row passes its
 * game to click.
 */
package com.briletra.sportsGuide.volleyball

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briletra.common.Prefs
import com.briletra.home.autoNotify
import com.briletra.sportsGuide.VhItemMatch1
import com.briletra.utils.MyUtils
import kotlin.properties.Delegates

class MatchesAdapter : RecyclerView.Adapter<VhItemMatch1>() {
    // Items are never treated as the same entry when diffing
    private var items by Delegates.observable(listOf<VolleyballResponseResponse>()) { _, old, new ->
        autoNotify(old, new) { _, _ -> false }
    }
    /**
     * Does nothing by default until a caller replaces it.
     */
    var click: (VolleyballResponseResponse) -> Unit = { _ -> }
    var list: List<VolleyballResponseResponse>
        get() = items
        set(otherItems) {
            items = otherItems
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhItemMatch1 {
        return VhItemMatch1.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhItemMatch1, position: Int) {
        val item = items[position]
        holder.binding.tvLeagueName.text = item.league.name
        holder.binding.tvTeam1.text = item.teams.home.name
        holder.binding.tvTeam2.text = item.teams.away.name
        // The timestamp is multiplied by 1000 before it is formatted with the saved formats, so
        // 1700000000 is passed as 1700000000000.
        holder.binding.tvTime.text = MyUtils.formatDateAndTime(
            Prefs.getFormats(holder.binding.root.context),
            item.timestamp.times(1000)
        )
        // A missing score is null and shows as "-".
        holder.binding.score1.text = item.scores.home?.toString() ?: "-"
        holder.binding.score2.text = item.scores.away?.toString() ?: "-"
        MyUtils.loadGlide(holder.binding.ivLogo, item.league.logo, false)
        MyUtils.loadGlide(holder.binding.ivTeam1, item.teams.home.logo, false)
        MyUtils.loadGlide(holder.binding.ivTeam2, item.teams.away.logo, false)
        // Each binding replaces the listener, so a reused row reports the game it currently shows.
        holder.binding.root.setOnClickListener {
            click(item)
        }
    }

    override fun getItemCount(): Int {
        // Reports zero rows if reading the size throws.
        return try {
            items.size
        } catch (e: Throwable) {
            0
        }
    }
}
