/*
 * Shows Category rows in a RecyclerView and opens MoviesListActivity for the tapped one. New lists
 * arrive through setList, which reassigns items. The observable delegate then calls autoNotify
 * with the old and new lists, matching rows by name only, so two categories sharing a name count
 * as the same row.
 */
package com.briletra.boxOffice

import android.annotation.SuppressLint
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briletra.home.autoNotify
import com.briletra.radio.CategoriesAdapter.Companion.VhCategory
import kotlin.properties.Delegates

class CategoriesAdapter : RecyclerView.Adapter<VhCategory>() {
    private var items: List<Category> by Delegates.observable(emptyList()) { prop, old, new ->
        autoNotify(old, new) { o, n -> o.name == n.name }
    }

    val list get() = items

    fun setList(otherItems: ArrayList<Category>) {
        items = otherItems
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhCategory =
        VhCategory.getNewInstance(parent)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VhCategory, position: Int) {
        val category = items[position]
        holder.tvName.text = category.name
        holder.tvName.isSelected = true


        // The listener captures this row's category, so a tap opens whatever was bound last, until
        // the row is rebound.
        holder.rootView.setOnClickListener {
            holder.rootView.context.apply {
                startActivity(
                    Intent(
                        this,
                        MoviesListActivity::class.java
                    ).apply {
                        // The category travels as Gson JSON under the "item" key, which
                        // Category.fromBundle reads back.
                        putExtras(category.toBundle())
                    }
                )
            }
        }
    }

    override fun getItemCount() = try {
        items.size
    } catch (ignore: Throwable) {
        0
    }



}
