/*
 * Binds a list of SeriesStream items to poster rows in a RecyclerView. setList replaces the list,
 * and the observable delegate passes the old and new lists to autoNotify with series_id as the
 * identity key. Each bound row opens SeriesInfoActivity on tap, passing the item's bundle as
 * extras. On long press it toggles the item's favourite state in the database, in the item itself
 * and on screen.
 */
package com.briletra.series

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.briletra.home.autoNotify
import com.briletra.player.R
import com.briletra.repository.models.SeriesStream
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.utils.MyUtils
import kotlin.properties.Delegates

class SeriesAdapter : RecyclerView.Adapter<SeriesAdapter.Companion.VhMovie>() {
    var categories_type: Int = 1
    var name: String = "Live tv"
    /**
     * Every assignment runs this callback, even when the new list equals the old one. Rows are
     * matched by series_id, not by full equality.
     */
    private var items by Delegates.observable(listOf<SeriesStream>()) { _, old, new ->
        autoNotify(old, new) { o, n -> o.series_id == n.series_id }
    }

    fun setList(otherItems: ArrayList<SeriesStream>) {
        items = otherItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhMovie {
        return VhMovie.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhMovie, position: Int) {
        // Any exception while binding is caught and dropped, so a failed bind leaves whatever the
        // recycled holder showed before.
        runCatching {
            val myProduct = items[position]

            holder.tvName.text = myProduct.name
            // A null cover is passed on as an empty string.
            MyUtils.loadPoster(holder.ivLogo, myProduct.cover ?: "")

            holder.ivFavourite.isVisible = myProduct.isFavourite == 1

            holder.rootView.setOnClickListener { view ->
                view?.context?.let {
                    it.startActivity(Intent(it, SeriesInfoActivity::class.java).apply {
                        putExtras(myProduct.toBundle())
                    })
                }
            }
            // Long press toggles the favourite state
            holder.rootView.setOnLongClickListener { view ->
                DatabaseHandler.toggleFavourite(view.context, myProduct)
                // The local flag is flipped after the database call, so the toast and the rebind
                // below show the new state. 1 becomes 0, and any other value becomes 1.
                myProduct.isFavourite = if (myProduct.isFavourite == 1) 0 else 1
                MyUtils.showToast(view.context, if (myProduct.isFavourite == 1) R.string.added_fav else R.string.removed_fav)
                // Rebinds this row at the position captured when it was bound, which refreshes the
                // favourite icon.
                notifyItemChanged(position)
                view?.context?.sendBroadcast(Intent("com.app.refreshed_series"))
                // Returning true consumes the long press, so no click follows it.
                return@setOnLongClickListener true
            }

            val rating = myProduct.rating
            // Hidden only for a null rating or the exact string "0"; a value such as "0.0" is
            // still shown.
            holder.tvRating.isVisible = !(rating == null || rating == "0")
            holder.tvRating.text = rating.toString()
        }
    }

    override fun getItemCount(): Int {
        var itemCount = 0

        runCatching {
            // If reading the list throws, the count stays 0.
            itemCount = items.size
        }

        return itemCount
    }

    companion object {
        class VhMovie private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val rootView: View = itemView.findViewById(com.alliptvplayernew.alliptvplayeriptvbox.R.id.root_view)
            val ivLogo: ImageView = itemView.findViewById(com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_logo)
            val ivFavourite: ImageView = itemView.findViewById(com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_favourite)
            val tvName: TextView = itemView.findViewById(com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_name)
            val tvRating: TextView = itemView.findViewById(R.id.tv_rating)

            companion object {
                // Inflates item_poster without attaching it to parent, because RecyclerView
                // attaches holders itself. The constructor is private, so this is the only way to
                // build a holder.
                fun getNewInstance(parent: ViewGroup): VhMovie {
                    return VhMovie(
                        LayoutInflater.from(parent.context).inflate(R.layout.item_poster, parent, false)
                    )
                }
            }
        }
    }
}
