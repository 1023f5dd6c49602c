/*
 * Wraps an inflated race-row layout in a RecyclerView view holder, created only through
 * `getNewInstance`.
 */
package com.briletra.sportsGuide

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briletra.player.databinding.ItemRaceBinding

class VhItemRace private constructor(var binding: ItemRaceBinding) : RecyclerView.ViewHolder(binding.root){
    companion object {
        fun getNewInstance(parent: ViewGroup): VhItemRace {
            // Inflation uses the parent for layout params without attaching, leaving attachment to
            // RecyclerView.
            return VhItemRace(
                ItemRaceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
