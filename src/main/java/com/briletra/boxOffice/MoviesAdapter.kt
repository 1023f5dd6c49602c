/*
 * Shows results in a RecyclerView: setList replaces the backing list, whose observer hands the old
 * and new lists to autoNotify, and each bound row shows its title, rating and poster and opens
 * MovieInfoActivity with the item as extras.
 */
package com.briletra.boxOffice

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briletra.common.Prefs
import com.briletra.home.autoNotify
import com.briletra.movie.MoviesAdapter.Companion.VhMovie
import com.briletra.utils.MyUtils
import kotlin.properties.Delegates

class MoviesAdapter: RecyclerView.Adapter<VhMovie>() {

    /**
     * Runs after every assignment; rows in the old and new lists are matched by id.
     */
    private var items: List<MovieResult> by Delegates.observable(emptyList()) { _, old, new ->
        autoNotify(old, new) { o, n -> o.id == n.id }
    }

    fun setList(otherItems: List<MovieResult>) {
        items = otherItems
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VhMovie.getNewInstance(parent)

    override fun onBindViewHolder(holder: VhMovie, position: Int) {
        val item = items[position]
        // Uses original_title, falling back to name when it is null.
        holder.tvName.text = item.original_title ?: item.name
        val rating = item.vote_average
        // Zero or negative averages hide the rating, so 0.0 is hidden while 7.5 shows "7.5".
        holder.tvRating.visibility = if (rating > 0.0) View.VISIBLE else View.GONE
        holder.tvRating.text = rating.toString()
        MyUtils.loadPoster(holder.ivLogo, "http://image.tmdb.org/t/p/w300/${item.poster_path}")

        holder.rootView.setOnClickListener {
            // Stores the kind under "box_type" before launching: a null or empty name gives
            // "movie", any other name gives "tv".
            if (item.name.isNullOrEmpty()) {
                Prefs.put(it.context, "box_type", "movie")
            } else {
                Prefs.put(it.context, "box_type", "tv")
            }
            // open the movie info activity
            it.context?.let { ctx ->
                val intent = Intent(ctx, MovieInfoActivity::class.java)
                intent.putExtras(item.toBundle())
                ctx.startActivity(intent)
            }
        }
    }

    override fun getItemCount() = runCatching { items.size }.getOrElse { 0 }

}
