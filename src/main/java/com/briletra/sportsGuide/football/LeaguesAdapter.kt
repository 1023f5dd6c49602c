/*
 * Renders leagues as rows, reusing the station view holder from the radio adapter to show each
 * name and logo. Every setList call goes through the observable delegate, which hands the old and
 * new lists to autoNotify. The click callback receives the bound item when a row is tapped.
 */
package com.briletra.sportsGuide.football

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.briletra.home.autoNotify
import com.briletra.radio.StationsAdapter.Companion.VhStation
import kotlin.properties.Delegates

class LeaguesAdapter : RecyclerView.Adapter<VhStation>() {
    private var items: List<LeaguesResponseResponse> by Delegates.observable(emptyList()) { _, oldValue, newValue ->
        autoNotify(oldValue, newValue) { o, n ->
            false
        }
    }
    fun setList(otherItems: List<LeaguesResponseResponse>) {
        items = otherItems
    }
    fun getList(): List<LeaguesResponseResponse> {
        return items
    }
    var click: (LeaguesResponseResponse) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhStation {
        return VhStation.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhStation, position: Int) {
        val item = items[position]
        holder.binding.tvName.text = item.league.name
        holder.binding.tvName.isSelected = true
        // Clearing the drawable first keeps a recycled row from showing the previous league's logo
        // while Glide loads the new one.
        holder.binding.ivLogo.setImageDrawable(null)
        Glide.with(holder.binding.root).load(item.league.logo).into(holder.binding.ivLogo)

        // The lambda captures the item bound at this moment, so a tap reports that league even if
        // the list changes later.
        holder.binding.root.setOnClickListener { click(item) }
    }

    override fun getItemCount() = try {items.size} catch (ex: Throwable) {0}
}
