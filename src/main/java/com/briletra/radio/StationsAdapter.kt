/*
 * Binds RadioStation items to rows showing a name and a favicon, and opens RadioPlayerActivity
 * with the tapped station's details. Lists set through setList go through an observable delegate
 * that passes the old and new lists to autoNotify, so the RecyclerView is told about changes
 * without explicit notify calls. autoNotify compares stations by name only, so two stations with
 * the same name count as the same item.
 */
package com.briletra.radio

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.briletra.home.autoNotify
import com.briletra.player.R
import com.briletra.player.databinding.ItemRadioStationBinding

import kotlin.properties.Delegates

class StationsAdapter : RecyclerView.Adapter<StationsAdapter.Companion.VhStation>() {


    /**
     * Runs after each assignment with the previous and new list; the lambda decides item identity
     * by name.
     */
    private var items: List<RadioStation> by Delegates.observable(emptyList()) { property, oldValue, newValue ->
        autoNotify(oldValue, newValue) { o, n -> o.name == n.name }
    }

    fun setList(otherItems: ArrayList<RadioStation>) {
        items = otherItems
    }
    fun getList() = items


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhStation {
        return VhStation.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhStation, position: Int) {
        try {
            val rs = items[position]
            holder.binding.tvName.text = rs.name
            // A TextView only runs marquee scrolling while selected.
            holder.binding.tvName.isSelected = true
            // Clears the recycled row's old logo before Glide loads the new one, showing ic_radio
            // until it arrives.
            holder.binding.ivLogo.setImageDrawable(null)
            Glide.with(holder.binding.root).load(rs.favicon).placeholder(R.drawable.ic_radio).into(holder.binding.ivLogo)
            // The listener captures the station bound here and sends its favicon, name and
            // resolved stream URL as extras.
            holder.binding.root.setOnClickListener {
                val pos = holder.adapterPosition
                val intent = Intent(holder.binding.root.context, RadioPlayerActivity::class.java)
                intent.putExtra("favicon", rs.favicon)
                intent.putExtra("name", rs.name)
                intent.putExtra("url", rs.getResolvedUrl())
                holder.binding.root.context.startActivity(intent)
            }
        } catch (t: Throwable) {

        }
    }

    override fun getItemCount(): Int {
        return try {
            items.size
        } catch (e: Throwable) {
            0
        }
    }

    companion object {
        class VhStation private constructor(var binding: ItemRadioStationBinding) : RecyclerView.ViewHolder(binding.root) {
            companion object {
                fun getNewInstance(parent: ViewGroup): VhStation {
                    val inflater = LayoutInflater.from(parent.context)
                    // attachToRoot is false because the RecyclerView adds the row view itself.
                    val binding = ItemRadioStationBinding.inflate(inflater, parent, false)
                    val vh = VhStation(binding)

                    return vh
                }
            }
        }
    }
}
