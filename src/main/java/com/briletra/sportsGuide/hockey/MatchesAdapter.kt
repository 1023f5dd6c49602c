/*
 * Binds hockey games to match rows showing league, teams, start time, scores and logos, and passes
 * a tapped game to the click callback. setList assigns items, and the observable delegate then
 * calls autoNotify with the old and new lists so the RecyclerView updates.
 */
package com.briletra.sportsGuide.hockey

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briletra.common.Prefs
import com.briletra.home.autoNotify
import com.briletra.sportsGuide.VhItemMatch1
import com.briletra.utils.MyUtils
import kotlin.properties.Delegates

class MatchesAdapter :
    RecyclerView.Adapter<VhItemMatch1>() {
    /**
     * Read only when a row is tapped, so reassigning it also affects rows that are already bound.
     */
    var click: (HockeyResponseResponse) -> Unit = {}
    /**
     * The comparer passed to autoNotify returns false for every pair of items.
     */
    private var items by Delegates.observable(emptyList<HockeyResponseResponse>()) { _, old, new ->
        autoNotify(old, new) { o, n -> false }
    }

    fun setList(otherItems: List<HockeyResponseResponse>) {
        items = otherItems
    }

    val list get() = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhItemMatch1 {
        return VhItemMatch1.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhItemMatch1, position: Int) {
        val item = items[position]
        holder.binding.tvLeagueName.text = item.league.name
        holder.binding.tvTeam1.text = item.teams.home.name
        holder.binding.tvTeam2.text = item.teams.away.name
        // The timestamp is treated as seconds and turned into milliseconds, so 1700000000 becomes
        // 1700000000000.
        holder.binding.tvTime.text = MyUtils.formatDateAndTime(Prefs.getFormats(holder.binding.root.context), item.timestamp*1000)
        // Scores are nullable; a null score is shown as "-".
        holder.binding.score1.text = item.scores.home?.toString() ?: "-"
        holder.binding.score2.text = item.scores.away?.toString() ?: "-"
        MyUtils.loadGlide(holder.binding.ivLogo, item.league.logo, false)
        MyUtils.loadGlide(holder.binding.ivTeam1, item.teams.home.logo, false)
        MyUtils.loadGlide(holder.binding.ivTeam2, item.teams.away.logo, false)
        holder.binding.root.setOnClickListener {
            click(item)
        }
    }

    override fun getItemCount(): Int {
        // Falls back to 0 if reading the size throws.
        return runCatching { items.size }.getOrDefault(0)
    }
}
