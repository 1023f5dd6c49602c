/*
 * Binds races to VhItemRace rows. Assigning list replaces items, and the observable delegate then
 * calls autoNotify with the old and new lists. The comparator it passes always returns false.
 * Tapping a row passes that row's race to click.
 */
package com.briletra.sportsGuide.formula

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briletra.home.autoNotify
import com.briletra.sportsGuide.VhItemRace
import com.briletra.utils.MyUtils
import kotlin.properties.Delegates

class MatchesAdapter() :
    RecyclerView.Adapter<VhItemRace>() {

    private var items: List<RacesResponseResponse> by Delegates.observable(listOf()) { _, old, new ->
        autoNotify(old, new) { o, n ->
            false // items have no ids to compare
        }
    }

    var list: List<RacesResponseResponse>
        get() = items
        set(otherItems) {
            items = otherItems
        }

    /**
     * The default is a no-op, so taps do nothing until a handler is assigned.
     */
    var click:(matches: RacesResponseResponse)->Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhItemRace {
        return VhItemRace.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhItemRace, position: Int) {
        val item = items[position]
        MyUtils.loadGlide(holder.binding.ivLogo, item.circuit.image, false)
        holder.binding.tvCircuit.text = item.circuit.name
        holder.binding.tvCompetition.text = item.competition.name
        holder.binding.tvTime.text = item.date
        holder.binding.tvDistance.text = item.distance
        // A null total is shown as the text "null".
        holder.binding.tvLapse.text = item.laps.total.toString()
        holder.binding.tvPointsInfo.text = item.fastest_lap.time.toString()

        holder.binding.root.setOnClickListener{
            click(item)
        }
    }

    override fun getItemCount(): Int {
        return try {
            items.count()
        } catch (t: Throwable) {
            0
        }
    }
}
