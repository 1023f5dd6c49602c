/*
 * Shows categories as rows with a name and an optional count, and reports a tapped row through
 * onSelected. Passing a new list to setList fires the observable delegate, which hands the old and
 * new lists to autoNotify and treats two entries as the same row when their category_id matches.
 * Rows are built through VhCategory.getNewInstance. Binding runs inside runCatching, so an error
 * while filling a row is swallowed and leaves that row partly filled.
 */
package com.briletra.multiscreen

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alliptvplayernew.alliptvplayeriptvbox.R
import com.briletra.home.autoNotify
import com.briletra.repository.models.Category
import kotlin.properties.Delegates

class PickerCatsAdapter : RecyclerView.Adapter<PickerCatsAdapter.Companion.VhCategory>() {

    private var items: List<Category> by Delegates.observable(listOf()) { _, old, new ->
        autoNotify(old, new) { o, n -> o.category_id == n.category_id }
    }
    /**
     * The passed list itself is stored, so later changes made directly to it bypass the delegate
     * and trigger no notification.
     */
    fun setList(otherItems: ArrayList<Category>) {
        items = otherItems
    }

    fun getList() = items

    companion object {
        /**
         * The private constructor makes getNewInstance the only way to build a holder, and that
         * factory always inflates item_category.
         */
        class VhCategory private constructor(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Each lookup must find its id in the inflated layout; otherwise assigning the result
             * to a non-null property throws while the holder is built.
             */
            val rootView: View = itemView.findViewById(R.id.root_view)
            val ivLogo: ImageView = itemView.findViewById(R.id.iv_logo)
            val tvName: TextView = itemView.findViewById(R.id.tv_name)
            val tvCount: TextView = itemView.findViewById(com.briletra.player.R.id.tv_count)

            companion object {
                fun getNewInstance(parent: ViewGroup): VhCategory {
                    val inflater = LayoutInflater.from(parent.context)
                    return VhCategory(inflater.inflate(com.briletra.player.R.layout.item_category, parent, false))
                }
            }
        }
    }

    /**
     * Starts as a no-op, so taps before a handler is assigned do nothing.
     */
    var onSelected: (Category) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhCategory {
        return VhCategory.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhCategory, position: Int) {
        runCatching {
            val item = items[position]
            holder.tvName.text = item.category_name
            holder.tvName.isSelected = true
            holder.tvCount.text = runCatching {
                // A count of -1 or lower is treated as missing and shown as empty text: -1 shows
                // "", 0 shows "0" and 12 shows "12".
                if (item.count <= -1) throw Exception("count was null")
                item.count.toString()
            }.getOrElse { "" }
            // The click reports the item captured at bind time, while onSelected is read only when
            // the click happens, so the handler can be replaced after binding.
            holder.rootView.setOnClickListener {
                onSelected.invoke(item)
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
