package com.briletra.parent

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.briletra.base.BaseFragment
import com.briletra.player.R

class ParentCategoriesFragment(var adapter: ParentCategoriesAdapter = ParentCategoriesAdapter()) : BaseFragment() {
    // Kept through a screen turn, with its adapter and list; made again after a process restore,
    // it starts with an empty adapter.
    init { @Suppress("DEPRECATION") retainInstance = true }

    override fun getLayout(): Int = R.layout.setting_parent_categories_fragment


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter lives longer than the view, so each recreated view re-attaches it and keeps
        // the current list.
        this.view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
    }


}
