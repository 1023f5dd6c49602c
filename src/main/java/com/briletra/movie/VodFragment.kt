/*
 * Builds one titled row of movie streams for a category and appends it to a given container. The
 * row shows the streams through its own MoviesAdapter, and its view-all button passes the category
 * as JSON to MoviesListActivity.
 */
package com.briletra.movie

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.briletra.player.R
import com.briletra.repository.models.Category
import com.briletra.repository.models.MovieStream

object VodFragment {

 /**
  * The row shows the streams exactly as passed, while the count label comes from category.count,
  * not streams.size.
  */
 fun addSection(
  context: Context,
  container: ViewGroup,
  category: Category,
  streams: ArrayList<MovieStream>
 ) {
  // a section that fails to build is skipped
  runCatching {
   // A category with a zero or missing count adds no row.
   if (category?.count ?: 0 > 0) {
    val adapter = MoviesAdapter()
    adapter.setList(streams)
    val view = LayoutInflater.from(context).inflate(R.layout.fragment_vod, container, false)
    val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
    val tvName: TextView = view.findViewById(R.id.tv_name)
    val tvCount: TextView = view.findViewById(R.id.tv_count)
    val btnViewAll: View = view.findViewById(R.id.btn_view_all)
    recyclerView.adapter = adapter
    tvName.text = category.category_name
    tvCount.text = category.count.toString()
    btnViewAll.setOnClickListener {
     val intent = Intent(context, MoviesListActivity::class.java)
     // Stored under "cate", the key MoviesListActivity.onCreate decodes with Gson.
     intent.putExtra("cate", Gson().toJson(category))
     context.startActivity(intent)
    }
    // The view is inflated without attaching, so rows appear in the order addSection is called.
    container.addView(view)
   }
  }
 }

}
