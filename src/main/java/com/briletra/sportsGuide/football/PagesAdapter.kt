/*
 * Lists page numbers as rows, activates the row equal to current, and hands a tapped number to
 * click.
 */
package com.briletra.sportsGuide.football

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briletra.VhTMDBVideo

class PagesAdapter : RecyclerView.Adapter<VhTMDBVideo>() {
    private var list: ArrayList<Long> = ArrayList()
    var current: Long = 1L
    var click: (Long) -> Unit = {}

    /**
     * Only swaps the list reference, so the caller must notify the adapter before rows redraw.
     */
    fun setList(newList: ArrayList<Long>) {
        list = newList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhTMDBVideo {
        return VhTMDBVideo.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhTMDBVideo, position: Int) {
        val xx = list[position]
        holder.binding.tvName.text = xx.toString()
        // Changing current moves this highlight only after rows are bound again.
        holder.binding.root.isActivated = xx == current
        holder.binding.root.setOnClickListener { click(xx) }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
