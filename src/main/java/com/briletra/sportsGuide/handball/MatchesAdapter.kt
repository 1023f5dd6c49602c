/*
 * Binds handball games to match rows: league, both teams with logos, start time and scores. The
 * list is replaced only through setList, and every replacement goes through the observable
 * delegate, which hands the old and new lists to autoNotify.
 */
package com.briletra.sportsGuide.handball

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briletra.common.Prefs
import com.briletra.home.autoNotify
import com.briletra.sportsGuide.VhItemMatch1
import com.briletra.utils.MyUtils
import kotlin.properties.Delegates

class MatchesAdapter : RecyclerView.Adapter<VhItemMatch1>() {
    /**
     * The comparator passed to autoNotify returns false for every pair, so no old item is ever
     * reported as the same as a new one.
     */
    private var items: List<HandballResponseResponse> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new) { o, n -> false }
    }

    /**
     * Does nothing by default; it is called with the bound game when its row is tapped.
     */
    var click: (HandballResponseResponse) -> Unit = {}

    fun setList(otherItems: List<HandballResponseResponse>) {
        items = otherItems
    }

    fun getList(): List<HandballResponseResponse> {
        return items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhItemMatch1 {
        return VhItemMatch1.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhItemMatch1, position: Int) {
        val item = items[position]
        holder.binding.tvLeagueName.text = item.league.name
        holder.binding.tvTeam1.text = item.teams.home.name
        holder.binding.tvTeam2.text = item.teams.away.name
        // timestamp is multiplied by 1000, which treats it as seconds: 1700000000 becomes
        // 1700000000000 milliseconds.
        holder.binding.tvTime.text = MyUtils.formatDateAndTime(
            Prefs.getFormats(holder.binding.root.context), item.timestamp * 1000
        )
        // A null score is shown as "-".
        holder.binding.score1.text = item.scores.home?.toString() ?: "-"
        holder.binding.score2.text = item.scores.away?.toString() ?: "-"
        MyUtils.loadGlide(holder.binding.ivLogo, item.league.logo, false)
        MyUtils.loadGlide(holder.binding.ivTeam1, item.teams.home.logo, false)
        MyUtils.loadGlide(holder.binding.ivTeam2, item.teams.away.logo, false)
        holder.binding.root.setOnClickListener { click(item) }
    }

    override fun getItemCount(): Int {
        // Any exception while reading the size reports zero rows.
        return try {
            items.size
        } catch (e: Throwable) {
            0
        }
    }
}
