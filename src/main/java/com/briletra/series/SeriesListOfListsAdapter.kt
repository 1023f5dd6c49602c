/*
 * Shows a vertical list of series rows, one per category, and each row holds its own horizontal
 * list of streams. setList supplies two lists that are matched by index. Items gives a row its
 * streams, and categories gives its title, its count and the category that its view-all button
 * opens. Assigning items runs the observable delegate, which hands the old and new lists to
 * autoNotify. The row count comes only from items.
 */
package com.briletra.series

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.briletra.home.autoNotify
import com.briletra.player.R
import com.briletra.repository.models.Category
import com.briletra.repository.models.SeriesStream

import kotlin.properties.Delegates

class SeriesListOfListsAdapter : RecyclerView.Adapter<SeriesListOfListsAdapter.Companion.VhMovieStreams>() {
    var categories: ArrayList<Category> = ArrayList()

    /**
     * when change any detail in list
     * it reflect in ui
     * watc and act as live data
     * **/
    private var items by Delegates.observable(
        listOf<ArrayList<SeriesStream>>()
    ) { _, old, new ->
        autoNotify(old, new) { o, n -> true }
    }

    fun setList(otherItems: ArrayList<ArrayList<SeriesStream>>, categories: ArrayList<Category>) {
        items = otherItems
        this.categories = categories
    }

    companion object {
        class VhMovieStreams private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvName: TextView = itemView.findViewById(R.id.tv_name)
            val tvCount: TextView = itemView.findViewById(R.id.tv_count)
            val btnViewAll: View = itemView.findViewById(R.id.btn_view_all)
            val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
            /**
             * Each holder keeps one inner adapter for its whole life, and binding swaps that
             * adapter's list instead of creating a new adapter.
             */
            val adapter = SeriesAdapter()

            init {
                (recyclerView.layoutManager as LinearLayoutManager).initialPrefetchItemCount = 6
                recyclerView.adapter = adapter
            }

            companion object {
                fun getNewInstance(parent: ViewGroup): VhMovieStreams {
                    return VhMovieStreams(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.fragment_vod, parent, false)
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhMovieStreams {
        return VhMovieStreams.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhMovieStreams, position: Int) {
        // Any exception, such as a position missing from categories, is swallowed, and the holder
        // keeps whatever it showed before.
        try {
            val category = categories[position]
            val list = items[position]
            holder.adapter.setList(list)
            holder.tvName.text = category.category_name
            holder.tvCount.text = category.count.toString()
            holder.btnViewAll.setOnClickListener { view ->
                val intent = Intent(
                    view.context,
                    SeriesListActivity::class.java
                )
                // The category travels to the next screen as a JSON string under the key cate.
                intent.putExtra("cate", Gson().toJson(category))
                view.context.startActivity(intent)
            }
        } catch (ignored: Throwable) {
        }

    }

    override fun getItemCount(): Int {
        return try {
            items.size
        } catch (ignored: Throwable) {
            0
        }
    }
}
