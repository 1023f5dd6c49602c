/*
 * Lists a ShortEpg's programmes as rows with a decoded title and a start-to-end time range. The
 * first row is coloured orange and the rest white. setList accepts null, which empties the list
 * because getItemCount then falls back to zero. Text is not cleared before binding. Instead, the
 * catch path blanks the title and time and reapplies the position's colour, so a recycled row
 * never keeps the colour it had at another position.
 */
package com.briletra.liveTv

import android.annotation.SuppressLint
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.briletra.player.R
import com.briletra.repository.models.epg.ShortEpg
import com.briletra.utils.MyUtils

class ShortEpgAdapter :
    RecyclerView.Adapter<ShortEpgAdapter.Companion.VhShortEpg>() {

    private var items: ShortEpg? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setList(otherItems: ShortEpg?) {
        items = otherItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhShortEpg {
        return VhShortEpg.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhShortEpg, position: Int) {
        try {
            // Failures are caught below and logged. The recycled holder is then cleared and
            // given the colours for its position.
            val epgListings = items!!.epg_listings!![position]
            // Title arrives Base64-encoded
            holder.tvName.text =
                Base64.decode(epgListings.title!!, Base64.DEFAULT).toString(Charsets.UTF_8)
            // Selected so that a marquee-style title, if the layout uses one, can scroll.
            holder.tvName.isSelected = true

            // Timestamps are in seconds
            val fromTime = epgListings.start_timestamp!! * 1000L
            // Multiplying by 1000L converts to milliseconds as a Long; for example, 1,700,000,000
            // s becomes 1,700,000,000,000 ms.
            val toTime = epgListings.stop_timestamp!! * 1000L

            // The first entry is the current programme and is highlighted
            if (position == 0)  {
                // Colour is set in both branches because a recycled holder may still carry the
                // other colour from its previous position.
                val col = holder.rootView.context.resources.getColor(R.color.orange)
                holder.tvEpgFromTo.setTextColor(col)
                holder.tvCenter.setTextColor(col)
                holder.tvName.setTextColor(col)
            }else{
                val col = holder.rootView.context.resources.getColor(R.color.white)
                holder.tvEpgFromTo.setTextColor(col)
                holder.tvCenter.setTextColor(col)
                holder.tvName.setTextColor(col)
            }
            // A missing toBeSubtracted is passed as 0, and both ends use the "hh:mm a" pattern
            // with the same context.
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
            // With that pattern the label reads like "08:00 PM - 09:30 PM".
            holder.tvEpgFromTo.text = "$fromLocalTime - $toLocalTime"
        } catch (t: Throwable) {
            MyUtils.log("ShortEpgAdapter ${t.message}")
            // Only the title and time are blanked, and tvCenter's text is left as it was.
            holder.tvName.text = ""
            holder.tvEpgFromTo.text = ""
            // The colour depends on position alone, so it stays right even when the listing data
            // cannot be read.
            val col = holder.rootView.context.resources.getColor(
                if (position == 0) R.color.orange else R.color.white
            )
            holder.tvEpgFromTo.setTextColor(col)
            holder.tvCenter.setTextColor(col)
            holder.tvName.setTextColor(col)
        }
    }

    override fun getItemCount(): Int {
        // Zero when the list is null or has no listings.
        return items?.epg_listings?.size ?: 0
    }

    companion object {
        /**
         * The private constructor means holders are built only through getNewInstance.
         */
        class VhShortEpg private constructor(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            /**
             * The IDs mix the app's R class with the player module's.
             */
            val rootView = itemView.findViewById<View>(com.alliptvplayernew.alliptvplayeriptvbox.R.id.root_view)
            val tvEpgFromTo = itemView.findViewById<TextView>(R.id.tv_epg_from_to)
            val tvName = itemView.findViewById<TextView>(com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_name)
            val tvCenter: TextView = itemView.findViewById(R.id.tv_center)

            companion object {
                fun getNewInstance(parent: ViewGroup): VhShortEpg {
                    return VhShortEpg(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_epg, parent, false)
                    )
                }
            }
        }
    }

}
