/*
 * Binds game entries to match rows in a RecyclerView. Assigning list goes through the observable
 * items delegate, which passes the old and new lists to autoNotify so the view is told about
 * changes; the comparison lambda returns false for every pair. Each row shows the league, team
 * names, logos, start time and scores, and forwards taps to click.
 */
package com.briletra.sportsGuide.nfl

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briletra.home.autoNotify
import com.briletra.sportsGuide.VhItemMatch1
import com.briletra.common.Prefs
import com.briletra.utils.MyUtils
import kotlin.properties.Delegates

class MatchesAdapter : RecyclerView.Adapter<VhItemMatch1>() {

    private var items by Delegates.observable(listOf<NflResponseResponse>()) { _, old, new ->
        autoNotify(
            old,
            new
        ) { o, n -> false }
    }

    /**
     * Tap callback invoked with the bound game; it does nothing until replaced.
     */
    var click = { item: NflResponseResponse -> }

    var list: List<NflResponseResponse>
        get() = items
        set(otherItems) {
            items = otherItems
        }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = VhItemMatch1.getNewInstance(parent)

    override fun getItemCount(): Int = try {
        items.size
    } catch (e: Throwable) {
        0
    }

    override fun onBindViewHolder(
        holder: VhItemMatch1,
        position: Int
    ) {
        val item = items[position]
        holder.binding.tvLeagueName.text=item.league.name
        holder.binding.tvTeam1.text=item.teams.home.name
        holder.binding.tvTeam2.text=item.teams.away.name
        // timestamp is multiplied by 1000, treating it as seconds and passing milliseconds, so
        // 1700000000 becomes 1700000000000.
        holder.binding.tvTime.text= MyUtils.formatDateAndTime(Prefs.getFormats(holder.binding.root.context),item.timestamp*1000)
        // A null score is shown as "-".
        holder.binding.score1.text=item.scores.home?.toString() ?: "-"
        holder.binding.score2.text=item.scores.away?.toString() ?: "-"
        MyUtils.loadGlide(holder.binding.ivLogo,item.league.logo,false)
        MyUtils.loadGlide(holder.binding.ivTeam1,item.teams.home.logo,false)
        MyUtils.loadGlide(holder.binding.ivTeam2,item.teams.away.logo,false)
        holder.binding.root.setOnClickListener { click(item) }

    }



}
