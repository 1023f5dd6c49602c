/*
 * Shows one row per category, each with a title, a count, a nested list of that category's movie
 * streams and a button that opens MoviesListActivity. Categories and stream lists are paired by
 * position, so both lists given to setList must be in the same order. Replacing the stream lists
 * runs autoNotify with the old and new values.
 */
package com.briletra.movie

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alliptvplayernew.alliptvplayeriptvbox.R
import com.google.gson.Gson
import com.briletra.home.autoNotify
import com.briletra.repository.models.Category
import com.briletra.repository.models.MovieStream

import kotlin.properties.Delegates

class MovieListOfListsAdapter :
    RecyclerView.Adapter<MovieListOfListsAdapter.Companion.VhMovieStreams>() {
        var categories: ArrayList<Category> = arrayListOf() // Initialize categories here
    /**
     * On each assignment the old and new lists go to autoNotify, with a comparator that treats
     * every pair as the same item.
     */
    private var items by Delegates.observable(listOf<ArrayList<MovieStream>>()) { _, old, new ->
        autoNotify(old, new) { _, _ -> true }
    }

    fun setList(otherItems: ArrayList<ArrayList<MovieStream>>,categories: ArrayList<Category>) {
        // items is assigned first, so the change handling runs while categories still holds the
        // previous list.
        items = otherItems
        this.categories = categories // Ensure this is set
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhMovieStreams {
        return VhMovieStreams.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhMovieStreams, position: Int) {
        // If categories has fewer entries than items, get throws and the row keeps its previous
        // contents.
        try {
            val ma = categories.get(position)
            val lst = items.get(position)
            holder.adapter.setList(lst)
            holder.tvName.text = ma.category_name
            holder.tvCount.text = ma.count.toString()
            holder.btnViewAll.setOnClickListener{
                // The category is sent to the list screen as a JSON string under the extra key
                // "cate".
                val intent = Intent(it.context,  MoviesListActivity::class.java)
                val gson = Gson()
                var json = gson.toJson(ma)
                intent.putExtra("cate", json)
                it.context.startActivity(intent)
            }
        } catch (_: Throwable) {

        }
    }

    /**
     * The row count comes from items only, not from categories.
     */
    override fun getItemCount(): Int {
        return try {
            items.size
        } catch (t: Throwable) {
            0
        }
    }

    companion object {
        class VhMovieStreams private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

            val tvName: TextView = itemView.findViewById(R.id.tv_name)
            val tvCount: TextView = itemView.findViewById(R.id.tv_count)
            val btnViewAll: View = itemView.findViewById(R.id.btn_view_all)
            val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
            /**
             * Each holder keeps one MoviesAdapter, and every bind replaces that adapter's list.
             */
            val adapter = MoviesAdapter()

            init {
                recyclerView.adapter = adapter
            }

            companion object {
                fun getNewInstance(parent: ViewGroup): VhMovieStreams {
                    val inflater = LayoutInflater.from(parent.context)
                    // The view is inflated with attach set to false, because RecyclerView attaches
                    // the row view itself.
                    val view = inflater.inflate(R.layout.fragment_vod, parent, false)
                    return VhMovieStreams(view)
                }
            }
        }
    }
}
