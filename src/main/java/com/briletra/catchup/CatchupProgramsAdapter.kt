/*
 * Lists programme-guide entries as rows that show a decoded title and an HH:mm start–end range,
 * and opens the player on a catch-up stream when a row is tapped. A caller hands over the listings
 * and the live channel together through setList. Assigning the list makes the observable delegate
 * compare old and new rows by id and notify the RecyclerView. The channel is only read when a row
 * is tapped, to build the time-shift URL.
 */
package com.briletra.catchup

import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alliptvplayernew.alliptvplayeriptvbox.R
import com.google.android.gms.cast.framework.CastContext
import com.briletra.home.autoNotify
import com.briletra.player.StreamExoPlayerActivity
import com.briletra.repository.RetrofitClient
import com.briletra.repository.models.LiveTvStream
import com.briletra.repository.models.epg.CatchupStream
import com.briletra.repository.models.epg.Epg_listings
import com.briletra.utils.MyUtils

import kotlin.properties.Delegates

class CatchupProgramsAdapter : RecyclerView.Adapter<CatchupProgramsAdapter.Companion.VhProgram>() {

    var mCastContext: CastContext? = null
    /**
     * Each assignment runs autoNotify with the old and new lists and matches rows by id, so
     * callers need no separate notify call.
     */
    private var items: List<Epg_listings> by Delegates.observable(listOf()) { _, oldValue, newValue ->
        autoNotify(oldValue, newValue) { o, n -> o.id == n.id }
    }

    /**
     * Null until setList runs; a tap before then passes a null URL to CatchupStream.
     */
    private var liveTvStream: LiveTvStream? = null

    fun setList(otherItems: ArrayList<Epg_listings>, liveTvStream: LiveTvStream) {
        items = otherItems
        this.liveTvStream = liveTvStream
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhProgram =
        VhProgram.getNewInstance(parent)

    override fun onBindViewHolder(holder: VhProgram, position: Int) {
        // Rows are recycled, so the text and click handler are cleared first; otherwise a bind
        // that fails part-way would keep the previous row's values.
        holder.tvName.text = ""
        holder.tvTime.text = ""
        holder.rootView.setOnClickListener(null)
        try {
            val epgListings = items[position]
            // Titles arrive Base64-encoded
            holder.tvName.text = String(Base64.decode(epgListings.title, Base64.DEFAULT))
            // Characters 11..16 of the timestamp hold the HH:mm part
            val start = epgListings.start?.substring(11, 16)
            val end = epgListings.end?.substring(11, 16)
            // A null start or end prints as "null" in the template, for example "null - 21:30".
            holder.tvTime.text = "$start - $end"
            // The lambda runs at tap time, after the surrounding try has already finished.
            holder.rootView.setOnClickListener { view ->
                val data = String(Base64.decode(epgListings.title, Base64.DEFAULT))

                // With no channel set, let is skipped and streamUrl is null.
                val streamUrl = liveTvStream?.let {
                    RetrofitClient.getTimeShiftStream(
                        view.context, it, epgListings
                    )
                }
                // Pairs the decoded title with the time-shift URL, or with null when no channel is
                // set.
                val catchAble = CatchupStream(data, streamUrl)
                StreamExoPlayerActivity.start(view.context, catchAble)
            }
        } catch (e: Throwable) {
            // Any decode or substring failure is only logged. Binding stops at the failing step,
            // so fields not reached stay cleared.
            MyUtils.log("errr ${e.message}")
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
        /**
         * The constructor is private, so rows are made only through getNewInstance.
         */
        class VhProgram private constructor(
            itemView: View
        ) : RecyclerView.ViewHolder(itemView) {

            val rootView: View = itemView.findViewById(R.id.root_view)
            val tvName: TextView = itemView.findViewById(R.id.tv_name)
            /**
             * The layout and this id come from the player module's R, while rootView and tvName
             * use the app's R.
             */
            val tvTime: TextView = itemView.findViewById(com.briletra.player.R.id.tv_time)

            companion object {
                fun getNewInstance(parent: ViewGroup): VhProgram {
                    val inflater = LayoutInflater.from(parent.context)
                    // Passing false inflates with the parent's layout params but leaves attaching
                    // to the RecyclerView.
                    val view = inflater.inflate(
                        com.briletra.player.R.layout.item_catchup_program, parent, false
                    )
                    return VhProgram(view)
                }
            }
        }
    }
}
