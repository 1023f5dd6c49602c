/*
 * Shows a ShortEpg's listings as rows, each with a decoded title, a start-to-end time range and a
 * decoded description. setList swaps in the whole ShortEpg and rebinds every row. getItemCount
 * reads the listing count from that same object, so no rows appear until setList runs. Each bind
 * first blanks the three text views and then fills them from the listing at that position.
 */
package com.briletra.liveTv

import android.annotation.SuppressLint
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alliptvplayernew.alliptvplayeriptvbox.R
import com.briletra.repository.models.epg.ShortEpg
import com.briletra.utils.MyUtils

class ShortEpg1Adapter :
    RecyclerView.Adapter<ShortEpg1Adapter.Companion.VhShortEpg1>() {

    /**
     * Null until setList is called, and getItemCount reports zero while it is.
     */
    private var items: ShortEpg? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setList(otherItems: ShortEpg) {
        items = otherItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhShortEpg1 {
        return VhShortEpg1.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhShortEpg1, position: Int) {
        // Cleared first because holders are recycled, and a failed bind below would otherwise
        // leave another listing's text on screen.
        holder.tvName.text = ""
        holder.tvEpgFromTo.text = ""
        holder.tvDescription.text = ""
        try {
            // Any null field or bad Base64 is caught below and only logged. The row then shows
            // only the fields set before the failure.
            val epgListings = items!!.epg_listings!![position]
            // Title and description arrive Base64-encoded
            holder.tvName.text =
                Base64.decode(epgListings.title!!, Base64.DEFAULT).toString(Charsets.UTF_8)
            // Selected so that a marquee-style title, if the layout uses one, can scroll.
            holder.tvName.isSelected = true

            // Timestamps are in seconds
            val fromTime = epgListings.start_timestamp!! * 1000L
            // Multiplying by 1000L gives milliseconds as a Long; for example, 1,700,000,000 s
            // becomes 1,700,000,000,000 ms.
            val toTime = epgListings.stop_timestamp!! * 1000L
            // A missing toBeSubtracted is passed as 0, and both ends use the same 12-hour pattern
            // and context.
            val fromLocalTime = MyUtils.getDate1(
                fromTime,
                (epgListings.toBeSubtracted ?: 0),
                "hh:mm a",
                holder.rootView.context
            )
            val toLocalTime = MyUtils.getDate1(
                toTime,
                (epgListings.toBeSubtracted ?: 0),
                "hh:mm a",
                holder.rootView.context
            )
            holder.tvEpgFromTo.text = "$fromLocalTime - $toLocalTime"

            holder.tvDescription.text =
                Base64.decode(epgListings.description!!, Base64.DEFAULT).toString(Charsets.UTF_8)
        } catch (t: Throwable) {
            MyUtils.log("ShortEpgAdapter ${t.message}")
        }
    }

    override fun getItemCount(): Int {
        // Zero when setList has not run or the listings list is null.
        return items?.epg_listings?.size ?: 0
    }

    companion object {
        /**
         * The private constructor means holders are built only through getNewInstance.
         */
        class VhShortEpg1 private constructor(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val rootView = itemView.findViewById<View>(R.id.root_view)
            /**
             * The IDs come from two R classes, the player module's and the app's.
             */
            val tvEpgFromTo = itemView.findViewById<TextView>(com.briletra.player.R.id.tv_epg_from_to)
            val tvName = itemView.findViewById<TextView>(R.id.tv_name)
            val tvDescription = itemView.findViewById<TextView>(R.id.tv_description)
            val tvCenter: TextView = itemView.findViewById(com.briletra.player.R.id.tv_center)

            companion object {
                fun getNewInstance(parent: ViewGroup): VhShortEpg1 {
                    return VhShortEpg1(
                        LayoutInflater.from(parent.context)
                            .inflate(com.briletra.player.R.layout.item_epg_1, parent, false)
                    )
                }
            }
        }
    }

}
