/*
 * Shows a list of Country rows in a RecyclerView and opens StationsActivity for the tapped one.
 * Calling setList triggers the observable delegate, which passes the old and new lists to
 * autoNotify with rows matched by name. Each bound row gets its name, its station count and a
 * click listener that packs that Country into the launching Intent as a Bundle.
 */
package com.briletra.radio

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alliptvplayernew.alliptvplayeriptvbox.R
import com.briletra.home.autoNotify
import kotlin.properties.Delegates

class CategoriesAdapter : RecyclerView.Adapter<CategoriesAdapter.Companion.VhCategory>() {

    /**
     * Every assignment runs this observer after the new list is stored; two entries with the same
     * name count as the same row, whatever their station counts.
     */
    private var items: List<Country> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new) { o, n -> o.name == n.name }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setList(otherItems: ArrayList<Country>) {
        // Only assigning a list fires the observer, so items added to the passed ArrayList later
        // cause no notification.
        items = otherItems
    }

    fun getList(): List<Country> {
        return items
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Companion.VhCategory {
        return Companion.VhCategory.getNewInstance(parent)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: Companion.VhCategory, position: Int) {

        try {
            val item = items[position]

            holder.tvName.text = item.name
            holder.tvName.isSelected = true

            // A count of -1 or lower counts as missing and shows an empty string, while 0 shows
            // "0".
            holder.tvCount.text = try {
                if (item.stationcount>-1){
                    item.stationcount.toString()
                } else {
                    throw Exception("count was null")
                }
            } catch (th: Throwable) {
                ""
            }

            holder.rootView.setOnClickListener {
                holder.adapterPosition

                val intent = Intent(holder.rootView.context, StationsActivity::class.java)

                // The item captured here is the one bound at this position, and a later rebind of
                // the holder replaces the listener.
                intent.putExtras(item.toBundle())

                holder.rootView.context.startActivity(intent)
            }


        } catch (th: Throwable) {

        }

    }

    override fun getItemCount(): Int {
        return try {
            items.size
        } catch (th: Throwable) {
            0
        }
    }


    companion object {
        /**
         * Looks up the row's views once per inflation; tvCount and the layout come from the player
         * module's R, the other views from the imported R.
         */
        class VhCategory private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val rootView: View = itemView.findViewById(R.id.root_view)
            val ivLogo: ImageView = itemView.findViewById(R.id.iv_logo)
            val tvName: TextView = itemView.findViewById(R.id.tv_name)
            val tvCount: TextView = itemView.findViewById(com.briletra.player.R.id.tv_count)

            companion object {
                /**
                 * Inflates a category row into [parent] without attaching it.
                 */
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
