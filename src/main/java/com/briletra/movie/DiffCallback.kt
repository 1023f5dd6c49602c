/*
 * Gives DiffUtil the sizes and item comparisons for two lists, and treats a null list as empty.
 * Two items are the same item when they are equal. The contents of two MovieStream items match on
 * name and favourite flag only.
 */
package com.briletra.movie

import androidx.recyclerview.widget.DiffUtil

import com.briletra.repository.models.MovieStream

class DiffCallback(
    private val mOldList: List<Any>?,
    private val mNewList: List<Any>?
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = mOldList?.size ?: 0

    override fun getNewListSize(): Int = mNewList?.size ?: 0

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // An out-of-range position makes get throw, and the pair is then reported as different
        // items instead of the error being passed on.
        return try {
            val oldItem = mOldList?.get(oldItemPosition)
            val newItem = mNewList?.get(newItemPosition)
            oldItem == newItem
        } catch (t: Throwable) {
            false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A position outside either list, for example index 3 in a 3-item list, counts as changed
        // content.
        if (oldItemPosition < 0 || oldItemPosition >= (mOldList?.size ?: 0) || newItemPosition < 0 || newItemPosition >= (mNewList?.size ?: 0)) {
            return false
        }
        
        val oldItem = mOldList?.get(oldItemPosition)
        val newItem = mNewList?.get(newItemPosition)
        
        // Fields other than name and isFavourite are ignored, so a change only there is not
        // reported as a content change.
        return if (oldItem is MovieStream && newItem is MovieStream) {
            oldItem.name == newItem.name && oldItem.isFavourite == newItem.isFavourite
        } else {
            oldItem == newItem
        }
    }

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }
}
