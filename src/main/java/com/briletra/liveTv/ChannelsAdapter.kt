/*
 * Shows live-stream rows with a name, logo, number and favourite mark, and keeps track of one
 * selected row. Through LiveTvListener, the first click on a row reports onStreamSelected and
 * selects it, while a click on the already selected row reports onStreamTwiceClicked.
 * previousChannel, nextChannel and selectChannel move the selection by index and report the new
 * stream. A long press toggles the favourite in the database and in memory, then redraws the row
 * and sends the "com.app.refreshed_tv" broadcast. Whether a row is highlighted depends on
 * currentSelect, on TvCache.playingNum and on the rows select() redraws through previousSelected
 * and everSelected.
 */
package com.briletra.liveTv

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alliptvplayernew.alliptvplayeriptvbox.R as AppR
import com.briletra.home.autoNotify
import com.briletra.listeners.LiveTvListener
import com.briletra.player.R
import com.briletra.repository.models.LiveTvStream
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.utils.MyUtils
import kotlin.properties.Delegates

class ChannelsAdapter : RecyclerView.Adapter<ChannelsAdapter.Companion.VhChannel>() {

    var name: String = "Live tv"

    var listener: LiveTvListener? = null
    private var items: List<LiveTvStream> by Delegates.observable(emptyList()) { _, oldItems, newItems ->
        // Rows are matched by stream number when notifying changes.
        autoNotify(oldItems, newItems) { o, n -> o.num == n.num }

    }
    /**
     * Index of the selected row, where -1 means none. setList resets it, so the next click on a
     * new list selects a row instead of reporting a twice-click.
     */
    var currentSelect = -1

    /**
     * Row last passed to select(). The next call to select() redraws it so its highlight goes
     * away.
     */
    var previousSelected = -1

    /**
     * Positions that were bound as highlighted, including rows matched by playingNum. select()
     * redraws and clears them all. Each bind appends, so the same position can appear more than
     * once.
     */
    val everSelected = arrayListOf<Int>()

    fun setList(otherItems: ArrayList<LiveTvStream>) {
        items = otherItems
        currentSelect = -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhChannel {
        return VhChannel.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhChannel, position: Int) {
        try {
            val stream: LiveTvStream = items[position]
            holder.tvName.text = stream.name
            // A null icon is passed to loadPoster as an empty string.
            MyUtils.loadPoster(holder.ivLogo, stream.stream_icon ?: "")
            holder.tvNo.text = "${stream.num}"
            holder.ivFavourite.visibility = if (stream.isFavourite == 1) View.VISIBLE else View.GONE

            holder.rootView.setOnClickListener { v ->
                val sPos = holder.adapterPosition
                if (sPos == RecyclerView.NO_POSITION) return@setOnClickListener
                TvCache.playingPosition = sPos

                val clickedStream = items[sPos]
                // This compares against the holder's current adapter position. A second click on the
                // already selected row reports a twice-click instead of selecting it again.
                if (currentSelect == sPos) {
                    listener?.onStreamTwiceClicked(clickedStream)
                } else {
                    listener?.onStreamSelected(clickedStream)
                    select(sPos)
                }
            }
            // Unlike the click handler, this one uses the stream and position captured at bind
            // time.
            holder.rootView.setOnLongClickListener { v ->
                DatabaseHandler.toggleFavourite(v.context, stream)
                // The in-memory flag flips too, so a stream at 1 becomes 0 and the toast shows
                // removed_fav.
                stream.isFavourite = if (stream.isFavourite == 1) 0 else 1
                MyUtils.showToast(
                        v.context,
                        if (stream.isFavourite == 1) R.string.added_fav else R.string.removed_fav
                )
                // Rebinding the row makes ivFavourite's visibility follow the new flag.
                notifyItemChanged(position)
                v.context?.sendBroadcast(Intent("com.app.refreshed_tv"))
                // Returning true consumes the long press.
                return@setOnLongClickListener true
            }
            holder.rootView.isSelected = position == currentSelect
            if (!holder.rootView.isSelected) {
                // A row that is not the current selection is still highlighted when its number
                // matches TvCache.playingNum. This keeps the playing channel marked even after
                // setList has reset currentSelect to -1.
                stream.num?.let {
                    if (it == TvCache.playingNum) holder.rootView.isSelected = true
                }
            }

            if (holder.rootView.isSelected) {
                // Posting defers the focus request until binding has returned.
                holder.rootView.post {
                    holder.rootView.requestFocus()
                }
                everSelected.add(position)
            }
        } catch (t: Throwable) {
        }
    }

    fun previousChannel() {
        // A selection of 0 or -1 stops here, while a selection of 3 moves to 2.
        val pos = currentSelect - 1
        if (pos < 0) return
        if (items.isEmpty()) return
        select(pos)
        TvCache.playingPosition = pos
        listener?.onStreamSelected(items[pos])
    }

    fun nextChannel() {
        // With no selection this moves to row 0. At the last row, or with an empty list, it
        // returns.
        val pos = currentSelect + 1
        if (pos >= items.size) return
        select(pos)
        TvCache.playingPosition = pos
        listener?.onStreamSelected(items[pos])
    }

    /**
     * Redraws the new row, the previous one and every recorded highlight, then clears the record.
     * Binding the new row adds it back.
     */
    private fun select(pos: Int) {
        currentSelect = pos
        notifyItemChanged(pos)
        notifyItemChanged(previousSelected)
        everSelected.forEach {
            notifyItemChanged(it)
        }
        everSelected.clear()
        previousSelected = pos
    }

    fun selectChannel(num: Int) {
        // The argument is used as a list index, so only values from 0 to size - 1 are accepted.
        if (num >= items.size) return
        if (num <= -1) return
        select(num)
        listener?.onStreamSelected(items[num])
    }

    override fun getItemCount(): Int = try {
        items.size
    } catch (t: Throwable) {
        0
    }

    companion object {
        class VhChannel private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val rootView: View = itemView.findViewById(AppR.id.root_view)
            val ivLogo: ImageView = itemView.findViewById(AppR.id.iv_logo)
            val ivFavourite: ImageView = itemView.findViewById(AppR.id.iv_favourite)
            val tvName: TextView = itemView.findViewById(AppR.id.tv_name)
            /**
             * The stream number is shown in the tv_epg_from view.
             */
            val tvNo: TextView = itemView.findViewById(R.id.tv_epg_from)

            companion object {
                fun getNewInstance(parent: ViewGroup): VhChannel {
                    return VhChannel(
                            LayoutInflater.from(parent.context)
                                    .inflate(R.layout.item_tv_channel, parent, false)
                    )
                }
            }

            init {
                rootView.setOnFocusChangeListener { _, _ -> }
            }
        }
    }
}
