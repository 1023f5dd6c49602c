package com.briletra.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.briletra.player.databinding.DialogSeasonsBinding

/**
 * The seasons of a series as a list (dialog_seasons). The caller fills seasonsAdapter and sets its
 * listener before showing the dialog; the close button dismisses it.
 */
class DialogSeasons : DialogFragment() {
    val seasonsAdapter = SeasonsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogSeasonsBinding.inflate(inflater, container, false)
        binding.recyclerViewSeasons.adapter = seasonsAdapter
        binding.btnCloseSeaons.setOnClickListener { dismiss() }
        return binding.root
    }
}
