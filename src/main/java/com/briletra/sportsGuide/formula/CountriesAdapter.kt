/*
 * Shows circuit entries in the station list's view holder, one row per item. Each row gives the
 * competition name with its city in parentheses and passes row taps to the click callback. setList
 * replaces items, and the observable delegate passes the old and new lists to autoNotify to update
 * the RecyclerView.
 */
package com.briletra.sportsGuide.formula

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briletra.home.autoNotify
import com.briletra.radio.StationsAdapter
import kotlin.properties.Delegates

class CountriesAdapter : RecyclerView.Adapter<StationsAdapter.Companion.VhStation>() {

    /**
     * The comparison given to autoNotify returns false for every pair of items.
     */
    private var items: List<CircuitsResponseResponse> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new, compare = { o, n ->
            false
        })
    }
    var click: (CircuitsResponseResponse) -> Unit = {}

    fun setList(otherItems: List<CircuitsResponseResponse>) {
        this.items = otherItems
    }

    fun getList() = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationsAdapter.Companion.VhStation =
        StationsAdapter.Companion.VhStation.getNewInstance(parent)

    override fun onBindViewHolder(holder: StationsAdapter.Companion.VhStation, position: Int) {
        val model = items[position]
        holder.binding.apply {
            tvName.text = model.competition.name + "  (${model.competition.location.city})"
            tvName.isSelected = true
            // Clears any logo left on a recycled holder, because no logo is loaded for circuits
            // here.
            ivLogo.setImageDrawable(null)
            root.setOnClickListener { click(model) }

        }
    }

    override fun getItemCount(): Int {
        // Falls back to 0 if reading the list size throws.
        return try {
            items.size
        } catch (e: Throwable) {
            0
        }
    }

}
