/*
 * Shows season names in a list and hands the tapped season to a SeasonsListener. setList only
 * swaps the list reference without calling any notify method, so the caller must notify the
 * adapter after setting a list. Until a list is set, getItemCount returns 0.
 */
package com.briletra.series

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alliptvplayernew.alliptvplayeriptvbox.R
import com.briletra.repository.models.seriesInfo.MyCustomSeason

class SeasonsAdapter : RecyclerView.Adapter<SeasonsAdapter.Companion.VhSeason>() {

    companion object {
        interface SeasonsListener {
            fun onSeasonSelected(season: MyCustomSeason)
        }

        class VhSeason private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val rootView: View = itemView.findViewById(R.id.root_view)
            val tvName: TextView = itemView.findViewById(R.id.tv_name)

            companion object {
                fun getNewInstance(parent: ViewGroup): VhSeason {
                    return VhSeason(
                        LayoutInflater.from(parent.context)
                            .inflate(com.briletra.player.R.layout.item_season, parent, false)
                    )
                }
            }
        }
    }

    private var seasons: ArrayList<MyCustomSeason>? = null
    var seasonsListener: SeasonsListener? = null

    fun setList(list: ArrayList<MyCustomSeason>?) {
        this.seasons = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhSeason {
        return VhSeason.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhSeason, position: Int) {
        try {
            // A position past the end of the list throws inside get. The catch swallows it and
            // leaves the row as it was.
            seasons?.get(position)?.let { season ->
                holder.tvName.text = season.name
                // Captures the season object itself, so a tap reports the season bound to this row
                // even if the list is swapped later.
                holder.rootView.setOnClickListener {
                    if (it.context != null) {
                        seasonsListener?.onSeasonSelected(season)
                    }
                }
            }
        } catch (e: Throwable) {

        }
    }

    override fun getItemCount(): Int {
        return try {
            // If the list is still null, the non-null assertion throws and the catch returns 0.
            seasons!!.size
        } catch (e: Throwable) {
            0
        }
    }
}
