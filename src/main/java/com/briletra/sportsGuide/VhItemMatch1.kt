/*
 * Wraps an inflated match-row layout in a RecyclerView view holder. The private constructor leaves
 * `getNewInstance` as the only way to create one.
 */
package com.briletra.sportsGuide

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briletra.player.databinding.ItemMatch1Binding

class VhItemMatch1 private constructor(var binding: ItemMatch1Binding) : RecyclerView.ViewHolder(binding.root){
    companion object {
        fun getNewInstance(parent: ViewGroup): VhItemMatch1 {
            // Inflates with the parent's context and layout params but does not attach, since
            // RecyclerView adds item views itself.
            return VhItemMatch1(
                ItemMatch1Binding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
