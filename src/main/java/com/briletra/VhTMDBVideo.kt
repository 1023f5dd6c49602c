/*
 * Wraps an inflated video-row binding for the adapter; the private constructor makes
 * getNewInstance the only way to build one, inflating against the parent without attaching, since
 * RecyclerView adds rows itself.
 */
package com.briletra

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briletra.player.databinding.ItemTmdbVideoBinding

class VhTMDBVideo private constructor(val binding: ItemTmdbVideoBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun getNewInstance(parent: ViewGroup): VhTMDBVideo {
            return VhTMDBVideo(
                ItemTmdbVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
