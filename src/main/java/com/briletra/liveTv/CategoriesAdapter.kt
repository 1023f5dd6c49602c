/*
 * Binds a list of categories to rows that show each category's name and count. Clicking a row
 * opens ChannelsActivityNew, passing the whole list as JSON and the clicked index. Callers replace
 * the list through setList, and the observable delegate hands the old and new lists to autoNotify.
 * Any failure while binding is swallowed, so that row keeps whatever it last showed.
 */
package com.briletra.liveTv

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alliptvplayernew.alliptvplayeriptvbox.R
import com.google.gson.Gson
import com.briletra.home.autoNotify
import com.briletra.repository.models.Category
import kotlin.properties.Delegates
import com.briletra.player.R as PlayerR

class CategoriesAdapter : RecyclerView.Adapter<CategoriesAdapter.Companion.VhCategory>() {

    /**
     * Only setList writes this property in this class, so every list replacement passes through
     * the observer below.
     */
    private var items: List<Category> by Delegates.observable(emptyList()) { _, oldItems, newItems ->
        // Rows are matched by category id when notifying changes.
        autoNotify(oldItems, newItems) { o, n -> o.category_id == n.category_id }
    }

    var name: String = "Live tv"
    var categories_type: Int = 1

    fun setList(otherItems: ArrayList<Category>) {
        items = otherItems
    }

    fun getList(): List<Category> {
        return items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhCategory {
        return VhCategory.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhCategory, position: Int) {
        try {
            val category = items[position]

            holder.tvName.text = category.category_name
            // Selecting the name view lets a marquee ellipsize, if the layout sets one, scroll
            // long names.
            holder.tvName.isSelected = true
            holder.tvCount.text = try {
                // A negative count hides the number: a count of 12 shows "12", and -1 shows an
                // empty string.
                if (category.count > -1) category.count.toString() else ""
            } catch (t: Throwable) {
                ""
            }

            holder.rootView.setOnClickListener {
                // The position is read at click time rather than taken from the bind, so a row
                // that moved since binding still opens its own category. A row pending removal
                // reports NO_POSITION and is ignored.
                val sPos = holder.adapterPosition
                if (sPos == RecyclerView.NO_POSITION) return@setOnClickListener
                val intent = Intent(holder.rootView.context, ChannelsActivityNew::class.java)
                // The full list is serialized on every click, and the receiver gets it together
                // with the index under "s_position".
                intent.putExtra("c_list", Gson().toJson(items))
                intent.putExtra("s_position", sPos)
                holder.rootView.context.startActivity(intent)
            }
        } catch (t: Throwable) {
        }
    }

    override fun getItemCount(): Int = try {
        items.size
    } catch (t: Throwable) {
        0
    }

    companion object {
        /**
         * The constructor is private, so holders are built only through getNewInstance.
         */
        class VhCategory private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val rootView: View = itemView.findViewById(R.id.root_view)
            val ivLogo: ImageView = itemView.findViewById(R.id.iv_logo)
            val tvName: TextView = itemView.findViewById(R.id.tv_name)
            val tvCount: TextView = itemView.findViewById(PlayerR.id.tv_count)

            companion object {
                // The row is inflated without being attached to the parent, because RecyclerView
                // attaches it itself.
                fun getNewInstance(parent: ViewGroup): VhCategory {
                    return VhCategory(
                        LayoutInflater.from(parent.context)
                                .inflate(PlayerR.layout.item_category, parent, false)
                    )
                }
            }
        }
    }
}
