package com.briletra.home

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells the adapter what changed between the old and the new list: compare says whether two
 * entries are the same item. An entry of a new list is bound again, since equals may not see its
 * content (Category equals by id alone, so its count would stay stale).
 */
fun <T> RecyclerView.Adapter<*>.autoNotify(old: List<T>, new: List<T>, compare: (T, T) -> Boolean) {
    DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize() = old.size
        override fun getNewListSize() = new.size
        override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = compare(old[oldPosition], new[newPosition])
        override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] === new[newPosition]
    }).dispatchUpdatesTo(this)
}
