/*
 * Feeds an image slider: renewItems swaps in a list and redraws every page, getCount sizes the
 * slider from that list, and each page is inflated from item_slider and bound to the item at its
 * position.
 */
package com.briletra.common

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.briletra.player.databinding.ItemSliderBinding
import com.briletra.utils.MyUtils
import com.smarteist.autoimageslider.SliderViewAdapter

/**
 * The pages of an image slider, one item_slider page per SliderItem: its image and description.
 */
class SliderAdapterExample(private val context: Context) : SliderViewAdapter<SliderAdapterExample.VhSlider>() {
    private var items: List<SliderItem> = ArrayList()

    /**
     * Keeps the given list itself, then redraws all pages.
     */
    fun renewItems(list: List<SliderItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup) =
        VhSlider(ItemSliderBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(viewHolder: VhSlider, position: Int) {
        val item = items[position]
        viewHolder.binding.tvAutoImageSlider.text = item.description
        // A null image URL is passed on as an empty string.
        MyUtils.loadPoster(viewHolder.binding.ivAutoImageSlider, item.imageUrl ?: "")
    }

    class VhSlider(val binding: ItemSliderBinding) : SliderViewAdapter.ViewHolder(binding.root)
}
