package com.briletra.catchup

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.briletra.base.BaseFragment
import com.briletra.player.R

class CatchupProgramsFragment(
    var adapter: CatchupProgramsAdapter = CatchupProgramsAdapter(),
) : BaseFragment() {
    // Kept through a screen turn, with its adapter and list; made again after a process restore,
    // it starts with an empty adapter.
    init { @Suppress("DEPRECATION") retainInstance = true }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout from getLayout must contain recycler_view. If it does not, the lookup gives
        // null and setting the adapter throws.
        val recyclerView = this.view!!.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.adapter = adapter
    }

    override fun getLayout(): Int = R.layout.setting_parent_categories_fragment

}
