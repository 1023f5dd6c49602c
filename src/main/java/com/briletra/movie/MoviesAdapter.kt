/*
 * Shows movie streams as poster tiles in a RecyclerView, with each tile showing its name, poster,
 * favourite marker and rating. setList computes the change set on an IO coroutine and applies it
 * on the main thread, while a generation counter drops results that a newer call has superseded. A
 * tap opens MovieInfoActivity with the stream's bundle. A long press toggles the favourite flag
 * both in the database and on the in-memory stream, then rebinds the tile.
 */
package com.briletra.movie

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.briletra.player.R
import com.briletra.repository.models.MovieStream
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.utils.MyUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MoviesAdapter : RecyclerView.Adapter<MoviesAdapter.Companion.VhMovie>() {

    var categories_type = 1
    var name = "Live tv"
    private var items: ArrayList<MovieStream> = ArrayList()
    /**
     * Each setList call bumps this value, so only the most recent call's diff result gets applied.
     */
    private var listGeneration = 0

    fun setList(otherItems: ArrayList<MovieStream>) {
        // Diff is computed off the main thread, then applied on the main thread
        val generation = ++listGeneration
        // The snapshot is taken on the main thread before the coroutine starts, so the background
        // diff reads a stable list.
        val oldItems = ArrayList(items)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The diff compares a copy of the list as it stood with the incoming one, so `items`
                // must keep its old contents until the swap below.
                val diffResult = DiffUtil.calculateDiff(DiffCallback(oldItems, otherItems))
                withContext(Dispatchers.Main) {
                    // For example, if call 3 finishes after call 4 has started, 3 != 4 and the
                    // stale result is discarded rather than overwriting the newer list.
                    if (generation != listGeneration) return@withContext
                    items.clear()
                    items.addAll(otherItems)
                    diffResult.dispatchUpdatesTo(this@MoviesAdapter)
                }
            } catch (ignored: Throwable) {
            }
        }
    }

    companion object{
        /**
         * The constructor is private, so holders are only created through getNewInstance.
         */
        class VhMovie private constructor(itemView: View): RecyclerView.ViewHolder(itemView) {

            val rootView: View = itemView.findViewById(com.alliptvplayernew.alliptvplayeriptvbox.R.id.root_view)
            val ivLogo: ImageView = itemView.findViewById(com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_logo)
            val ivFavourite: ImageView = itemView.findViewById(com.alliptvplayernew.alliptvplayeriptvbox.R.id.iv_favourite)
            val tvName: TextView = itemView.findViewById(com.alliptvplayernew.alliptvplayeriptvbox.R.id.tv_name)
            val tvRating: TextView = itemView.findViewById(R.id.tv_rating)

            companion object{
                fun getNewInstance(parent: ViewGroup): VhMovie {
                    val inflater = LayoutInflater.from(parent.context)
                    // attachToRoot is false because RecyclerView attaches item views itself.
                    val view = inflater.inflate(R.layout.item_poster, parent, false)
                    return VhMovie(view)
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhMovie {
        return VhMovie.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhMovie, position: Int) {
        try {
            val stream = items[position]

            holder.tvName.text = stream.name
            // A null icon is passed on as an empty string.
            MyUtils.loadPoster(holder.ivLogo, stream.stream_icon?:"")
            holder.ivFavourite.visibility = if(stream.isFavourite == 1) View.VISIBLE else View.GONE

            holder.rootView.setOnClickListener{ v ->
                v.context?.let {
                    val intent = Intent(it, MovieInfoActivity::class.java)
                    intent.putExtras(stream.toBundle())
                    it.startActivity(intent)
                }

            }

            holder.rootView.setOnLongClickListener { v ->
                DatabaseHandler.toggleFavourite(v.context, stream)
                // The local flag mirrors the database toggle so that the rebind below shows the
                // new favourite state.
                stream.isFavourite = if(stream.isFavourite == 1) 0 else 1
                MyUtils.showToast(v.context, if(stream.isFavourite == 1) R.string.added_fav else R.string.removed_fav)

                // This rebinds the tile at the position captured during binding, which re-applies
                // the favourite icon's visibility.
                notifyItemChanged(position)
                v.context?.sendBroadcast(Intent("com.app.refreshed_movie"))
                // Returning true consumes the long press.
                true
            }

            val rating = stream.rating
            // A null rating or the literal "0" hides the rating view, but its text is still set.
            holder.tvRating.visibility = if(rating == null || rating == "0") View.GONE else View.VISIBLE
            holder.tvRating.text = rating.toString()
        } catch (ignored: Throwable) {
        }
    }

    override fun getItemCount(): Int {
        try {
            return items.size
        } catch (ignored: Throwable) {
        }
        return 0
    }

}
