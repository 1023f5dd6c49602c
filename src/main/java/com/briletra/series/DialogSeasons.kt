package com.briletra.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.briletra.player.R
import com.briletra.player.databinding.DialogSeasonsBinding

/**
 * The seasons of a series as a list (dialog_seasons). The caller fills seasonsAdapter and sets its
 * listener before showing the dialog; the close button dismisses it. It is as wide as the player
 * dialogs (PlayerDialog60), so the season names can be read.
 */
class DialogSeasons : DialogFragment() {
    val seasonsAdapter = SeasonsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.PlayerDialog60)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogSeasonsBinding.inflate(inflater, container, false)
        binding.recyclerViewSeasons.adapter = seasonsAdapter
        binding.btnCloseSeaons.setOnClickListener { dismiss() }
        return binding.root
    }
}
