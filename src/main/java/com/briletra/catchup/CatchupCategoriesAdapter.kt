/*
 * Feeds a RecyclerView with catch-up categories. setList replaces the backing list, and the
 * observable delegate then hands the old and new lists to autoNotify, matching items by category
 * name. Each bound row shows the category's name and count. Tapping a row opens
 * CatchupChannelsActivity with that category packed into the intent extras.
 */
package com.briletra.catchup

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alliptvplayernew.alliptvplayeriptvbox.R
import com.briletra.home.autoNotify
import com.briletra.repository.models.CatchupCategory

import kotlin.properties.Delegates

class CatchupCategoriesAdapter : RecyclerView.Adapter<CatchupCategoriesAdapter.Companion.VhCategory>() {

    // Items are matched by category name when notifying the adapter of changes
    private var items: List<CatchupCategory> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new) { o, n -> o.category_name == n.category_name }
    };

    /**
     * Assigning through the delegate is what fires the change notification, and the adapter keeps
     * the caller's list reference itself rather than a copy.
     */
    fun setList(otherItems: ArrayList<CatchupCategory>) {
        this.items = otherItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhCategory {
        return VhCategory.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhCategory, position: Int) {
        try {
            // Any failure while binding, such as a position outside the list, is swallowed, so the
            // holder keeps whatever text it showed before.
            val catchupCategory = items[position];
            holder.tvName.text = catchupCategory.category_name
            // The name is marked selected so that it can scroll as a marquee if the layout enables
            // that.
            holder.tvName.isSelected = true
            holder.tvCount.text = catchupCategory.count
            holder.rootView.setOnClickListener { v ->
                v.context?.let {
                    // The category travels as a bundle, which CatchupChannelsActivity turns back
                    // into a CatchupCategory in onCreate.
                    it.startActivity(Intent(it, CatchupChannelsActivity::class.java).apply { putExtras(catchupCategory.toBundle()) })
                }
            }
        } catch (t: Throwable) {
        }
    }

    override fun getItemCount(): Int {
        return try {
            items.size
        } catch (t: Throwable) {
            0
        }
    }

    companion object {

        class VhCategory private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
            companion object {
                /**
                 * The row is inflated without being attached, since RecyclerView attaches rows
                 * itself.
                 */
                fun getNewInstance(parent: ViewGroup): VhCategory {
                    val view = LayoutInflater.from(parent.context)
                            .inflate(com.briletra.player.R.layout.item_category, parent, false)
                    return VhCategory(view)
                }
            }

            /**
             * Views are looked up once per holder. Their ids come from two different R classes, so
             * item_category must contain all four.
             */
            val rootView: View = itemView.findViewById(R.id.root_view)
            val ivLogo: ImageView = itemView.findViewById(R.id.iv_logo)
            val tvName: TextView = itemView.findViewById(R.id.tv_name)
            val tvCount: TextView = itemView.findViewById(com.briletra.player.R.id.tv_count)
        }
    }
}
