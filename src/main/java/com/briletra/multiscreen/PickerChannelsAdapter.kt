/*
 * Shows live TV channels by reusing the channel row holder from ChannelsAdapter, filling in each
 * row's name, poster and number. Passing a new list to setList fires the observable delegate,
 * which hands the old and new lists to autoNotify and treats two streams as the same row when
 * their num matches. A tapped row is reported to listener. Errors while binding are swallowed by
 * runCatching.
 */
package com.briletra.multiscreen

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briletra.home.autoNotify
import com.briletra.listeners.LiveTvListener
import com.briletra.liveTv.ChannelsAdapter
import com.briletra.repository.models.LiveTvStream
import com.briletra.utils.MyUtils
import kotlin.properties.Delegates

class PickerChannelsAdapter : RecyclerView.Adapter<ChannelsAdapter.Companion.VhChannel>() {

    private var items: List<LiveTvStream> by Delegates.observable(listOf()) { _, old, new ->
        autoNotify(old, new) { o, n -> o.num == n.num }
    }

    fun setList(otherItems: ArrayList<LiveTvStream>) {
        items = otherItems
    }

    /**
     * While this is null, taps are ignored.
     */
    var listener: LiveTvListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelsAdapter.Companion.VhChannel {
        return ChannelsAdapter.Companion.VhChannel.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: ChannelsAdapter.Companion.VhChannel, position: Int) {
        runCatching {
            val item = items[position]
            holder.tvName.text = item.name
            // A stream with no icon is passed to loadPoster as an empty string instead of null.
            MyUtils.loadPoster(holder.ivLogo, item.stream_icon.orEmpty())
            holder.tvNo.text = "${item.num}"

            // The stream is looked up from the holder's position when the click happens, instead
            // of being captured at bind time.
            holder.rootView.setOnClickListener {
                // The holder may have no valid position while the list is being updated
                items.getOrNull(holder.adapterPosition)?.let { listener?.onStreamSelected(it) }
            }
        }
    }

    /**
     * Falls back to 0 rows if counting fails.
     */
    override fun getItemCount(): Int = runCatching {
        items.count()
    }.getOrElse { 0 }
}
