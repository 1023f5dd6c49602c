/*
 * Shows season years in the row layout and view holder of StationsAdapter, with each year as text
 * and no logo. Assigning items through setList hands the old and new lists to autoNotify. A tap on
 * a row passes its year to click, which the activity replaces.
 */
package com.briletra.sportsGuide.football

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briletra.home.autoNotify
import com.briletra.radio.StationsAdapter
import kotlin.properties.Delegates

class SeasonsAdapter : RecyclerView.Adapter<StationsAdapter.Companion.VhStation>() {
    /**
     * The comparator passed to autoNotify returns false for every pair.
     */
    private var items: List<Long> by Delegates.observable(listOf()) { _, old, new ->
        autoNotify(old, new) { _, _ -> false }
    }
    var click: (Long) -> Unit = {}
    val list get() = items

    fun setList(otherItems: List<Long>) {
        items = otherItems
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ) = StationsAdapter.Companion.VhStation.getNewInstance(parent)

    override fun onBindViewHolder(holder: StationsAdapter.Companion.VhStation, position: Int) {
        val item = items[position]
        holder.binding.tvName.text = item.toString()
        holder.binding.tvName.isSelected = true
        // Rows carry no logo, so the image view is cleared on every bind.
        holder.binding.ivLogo.setImageDrawable(null)
        holder.binding.root.setOnClickListener { click(item) }
    }

    override fun getItemCount() = try {
        items.size
    } catch (e: Throwable) {
        0
    }
}
