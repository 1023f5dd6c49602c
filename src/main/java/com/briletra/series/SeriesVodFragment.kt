/*
 * Builds one titled series section for a category and appends it straight into a container view,
 * with no outer RecyclerView. It inflates the same row layout the list adapter uses, fills it with
 * a new SeriesAdapter and sets the view-all button to open SeriesListActivity.
 */
package com.briletra.series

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
import com.briletra.repository.models.SeriesStream
import com.briletra.settings.UserHelper
import com.briletra.utils.MyUtils

object SeriesVodFragment {
    fun addSection(
        context: Context,
        container: ViewGroup,
        category: Category,
        streams: ArrayList<SeriesStream>
    ) {
        try {
            if (category.count <= 0)
                return

            // For the account named demo_user_application, only categories whose name contains
            // demo, ignoring case, are kept. A null name gives null, which does not equal false,
            // so that category passes too.
            if (UserHelper.getCurrentUser(context).userName=="demo_user_application"&&category.category_name?.contains("demo",true)==false)
            {
                return;
            }
            val adapter = SeriesAdapter()
            adapter.setList(streams)

            // The view is inflated without attaching, so the parent's layout params apply, and it
            // joins the container only at the end.
            val view = LayoutInflater.from(context).inflate(R.layout.fragment_vod, container, false)
            val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
            val tvName: TextView = view.findViewById(R.id.tv_name)
            val tvCount: TextView = view.findViewById(R.id.tv_count)
            val btnViewAll: View = view.findViewById(R.id.btn_view_all)
            recyclerView.adapter = adapter
            tvName.text = category.category_name
            tvCount.text = category.count.toString()
            btnViewAll.setOnClickListener {
                val intent = Intent(
                    context,
                    SeriesListActivity::class.java
                )
                intent.putExtra("cate", Gson().toJson(category))
                context.startActivity(intent)
            }
            container.addView(view)
        } catch (e: Throwable) {
            // On any failure the error is logged, and if the failure came before addView, no
            // section is added.
            MyUtils.log("errr ${e.message}")

        }
    }
}
