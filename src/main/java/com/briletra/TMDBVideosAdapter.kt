/*
 * Shows video results as rows labelled with each item's type, and a tap passes the item's key to
 * YoutubePlayerActivity.launch. setList swaps the backing list in a main-dispatcher coroutine,
 * rows come from the VhTMDBVideo factory, and binding attaches the click handler.
 */
package com.briletra

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TMDBVideosAdapter : RecyclerView.Adapter<VhTMDBVideo>() {
    private var list = ArrayList<com.briletra.repository.models.cast.Result>()

    // Replaces the items on the main thread
    fun setList(newList: List<com.briletra.repository.models.cast.Result>) {
        CoroutineScope(Dispatchers.Main).launch {
            list.clear()
            list.addAll(newList)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhTMDBVideo {
        return VhTMDBVideo.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhTMDBVideo, position: Int) {
        val item = list[position]
        holder.binding.tvName.text = item.type
        holder.binding.root.setOnClickListener {
            // Reads the position when the tap happens, because the position given at bind time can
            // be stale after setList; NO_POSITION means the row is detached.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = list[pos]
            // A null key makes the tap do nothing.
            YoutubePlayerActivity.launch(it.context, item.key ?: return@setOnClickListener)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
