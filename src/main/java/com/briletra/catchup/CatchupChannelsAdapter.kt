/*
 * Binds catchup categories into RecyclerView rows that show only the category name, with the count
 * view hidden. New data comes in through setList. Assigning it to the observable items property
 * passes the old and new lists to autoNotify. Holders are built by the nested VhCategory factory
 * from the item_category layout.
 */
package com.briletra.catchup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alliptvplayernew.alliptvplayeriptvbox.R
import com.briletra.home.autoNotify
import com.briletra.repository.models.CatchupCategory
import com.briletra.utils.MyUtils

import kotlin.properties.Delegates

class CatchupChannelsAdapter() : RecyclerView.Adapter<CatchupChannelsAdapter.Companion.VhCategory>() {
    /**
     * The comparison lambda tells autoNotify that two entries are the same row when their
     * category_name values are equal, so row identity rests on the name alone.
     */
    private var items: List<CatchupCategory> by Delegates.observable(emptyList()) { prop, old, new ->
        autoNotify(old, new) { o, n -> o.category_name == n.category_name }
    }
    /**
     * Only a reassignment fires the observer; changing the passed list afterwards alters items
     * without any notify, because the reference itself is stored.
     */
    fun setList(otherItems: ArrayList<CatchupCategory>) {
        this.items = otherItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhCategory {
        return VhCategory.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhCategory, position: Int) {
        // Any failure while binding is swallowed, such as a bad position or a missing view, and
        // the row keeps whatever its recycled views last showed.
        try {
            val category = items[position]
            holder.tvName.text = category.category_name
            // A TextView with marquee ellipsizing only scrolls while selected, so every bound name
            // is marked selected.
            holder.tvName.isSelected = true
            holder.tvCount.visibility = View.GONE
            holder.rootView.setOnClickListener { v ->
                MyUtils.showToast(v.context, "TODO")
            }
        } catch (_: Throwable) {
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
        class VhCategory private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val rootView: View
            val ivLogo: ImageView
            val tvName: TextView
            val tvCount: TextView

            init {
                rootView = itemView.findViewById(R.id.root_view)
                ivLogo = itemView.findViewById(R.id.iv_logo)
                tvName = itemView.findViewById(R.id.tv_name)
                tvCount = itemView.findViewById(com.briletra.player.R.id.tv_count)
            }

            companion object {
                fun getNewInstance(parent: ViewGroup): VhCategory {
                    return VhCategory(
                        LayoutInflater.from(parent.context)
                            .inflate(com.briletra.player.R.layout.item_category, parent, false)
                    )
                }

            }
        }
    }
}
