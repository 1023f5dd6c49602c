/*
 * Shows categories in a RecyclerView, each row with a lock marker and an item count, and a tap
 * locks or unlocks that category. setList replaces the list. The observable delegate then passes
 * the old and new lists to autoNotify, which matches items by category_name. A tap asks
 * DatabaseHandler to toggle the lock for the current categories_type, flips isLocked in memory and
 * rebinds that row.
 */
package com.briletra.parent

import androidx.recyclerview.widget.RecyclerView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.alliptvplayernew.alliptvplayeriptvbox.R
import com.briletra.home.autoNotify
import com.briletra.repository.models.Category
import com.briletra.repository.sqlite.DatabaseHandler

import kotlin.properties.Delegates

class ParentCategoriesAdapter : RecyclerView.Adapter<ParentCategoriesAdapter.Companion.VhCategory>() {

    private var items by Delegates.observable(listOf<Category>()) { _, oldValue, newValue ->
        autoNotify(
            oldValue,
            newValue
        ) { o, n -> o.category_name == n.category_name }
    }
    /**
     * Passed to DatabaseHandler.toggleLocked on every tap, so it must be set before rows are
     * tapped.
     */
    var categories_type: Int = 1

    fun setList(otherItems: ArrayList<Category>) {

        this.items = otherItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhCategory {
        return VhCategory.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhCategory, position: Int) {
        // Any exception while binding is caught and dropped, so a failed bind leaves the row as it
        // was.
        kotlin.runCatching {
            val item = items[position]
            holder.tvName.text = item.category_name
            holder.tvName.isSelected = true
            val isLocked = item.isLocked > 0
            holder.ivLocked.visibility = if (isLocked) View.VISIBLE else View.GONE

            // A count of 0 shows "0", while -1 or lower shows an empty label.
            holder.tvCount.text = runCatching { if (item.count > -1) item.count.toString() else "" }.getOrDefault("")

            holder.rootView.setOnClickListener {
                DatabaseHandler.toggleLocked(it.context, item, categories_type)
                // Only 1 turns into 0, and any other value becomes 1. For example, 2 becomes 1,
                // and the icon shows both as locked because it tests for > 0.
                item.isLocked = if (item.isLocked == 1) 0 else 1
                notifyItemChanged(position)
            }
        }
    }

    override fun getItemCount() = runCatching {
        items.size
    }.getOrDefault(0)

    companion object {

        class VhCategory private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val rootView = itemView.findViewById<View>(R.id.root_view)!!
            val ivLocked = itemView.findViewById<ImageView>(com.briletra.player.R.id.iv_locked)!!
            val tvName = itemView.findViewById<TextView>(R.id.tv_name)!!
            val tvCount = itemView.findViewById<TextView>(com.briletra.player.R.id.tv_count)!!


            companion object {

                fun getNewInstance(parent: ViewGroup): VhCategory {
                    return VhCategory(
                        LayoutInflater.from(parent.context)
                            .inflate(com.briletra.player.R.layout.setting_parent_item_category, parent, false)
                    )
                }
            }
        }
    }
}
