/*
 * Binds Language entries to VhLanguage rows, showing the selected state and passing row clicks to
 * an optional LanguageListener.
 */
package com.briletra.settings

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class LanguagesAdapter : RecyclerView.Adapter<VhLanguage>() {

    var languageListener: LanguageListener? = null

    private var items = ArrayList<Language>(0)

    fun setList(otherItems: ArrayList<Language>) {
        // Keeps a reference to the caller's list, not a copy, then redraws every row.
        items = otherItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VhLanguage {
        return VhLanguage.getNewInstance(parent)
    }

    override fun onBindViewHolder(holder: VhLanguage, position: Int) {
        val language = items[position]
        holder.tvName.text = language.name
        holder.rootView.isSelected = language.selected
        // A null listener makes the click do nothing.
        holder.rootView.setOnClickListener {
            languageListener?.onLanguageSelected(language)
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
