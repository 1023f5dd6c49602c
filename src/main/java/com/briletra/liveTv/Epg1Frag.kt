package com.briletra.liveTv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.briletra.player.R
import com.briletra.player.databinding.FragmentEpg1Binding
import com.briletra.repository.models.epg.ShortEpg

/**
 * Dialog listing the given short EPG (title, time range, description). With no listings it shows
 * tv_empty.
 */
class Epg1Frag(private val shortEpg: ShortEpg? = null) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // As wide as the other player dialogs; without it the window wraps to the close button.
        setStyle(STYLE_NORMAL, R.style.PlayerDialog60)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentEpg1Binding.inflate(inflater, container, false)
        val adapter = ShortEpg1Adapter()
        binding.recyclerView.adapter = adapter
        shortEpg?.let { adapter.setList(it) }
        binding.tvEmpty.visibility = if (adapter.itemCount < 1) View.VISIBLE else View.GONE
        binding.btnNegative.setOnClickListener { dismiss() }
        return binding.root
    }
}
