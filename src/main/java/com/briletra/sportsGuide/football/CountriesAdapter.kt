/*
 * Shows country names in the station row layout. Assigning list replaces the items, and the
 * observable delegate passes the old and new lists to autoNotify, matching rows by code. A row
 * click hands that country to the click callback.
 */
package com.briletra.sportsGuide.football

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briletra.home.autoNotify
import com.briletra.radio.StationsAdapter
import kotlin.properties.Delegates

class CountriesAdapter : RecyclerView.Adapter<StationsAdapter.Companion.VhStation>() {
    var click: (CountriesResponseResponse) -> Unit = {}
    /**
     * Rows with equal codes, including two null codes, count as the same item for notifications.
     */
    private var items by Delegates.observable(listOf<CountriesResponseResponse>()) { _, old, new -> autoNotify(old, new) { o, n -> o.code == n.code } }
    var list
        get() = items
        set(value) {
            items = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationsAdapter.Companion.VhStation =
        StationsAdapter.Companion.VhStation.getNewInstance(parent)

    override fun onBindViewHolder(holder: StationsAdapter.Companion.VhStation, position: Int) {
        val countriesResponseItem = items[position]
        holder.binding.tvName.text = countriesResponseItem.name
        holder.binding.tvName.isSelected = true
        // Clears any logo left on a recycled holder, since country rows show no image.
        holder.binding.ivLogo.setImageDrawable(null)
        holder.binding.root.setOnClickListener { click(countriesResponseItem) }
    }

    override fun getItemCount(): Int {
        return try {
            items.size
        } catch (_: Throwable) {
            0
        }
    }
}
