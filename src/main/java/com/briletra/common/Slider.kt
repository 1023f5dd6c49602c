/*
 * Fills an auto-cycling image slider from a backdrop that may be a list or a single string. It
 * also picks the first usable backdrop for callers that need only one.
 */
package com.briletra.common

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.smarteist.autoimageslider.SliderView

class Slider {
    companion object {
        fun setupSlider(
            context: Context,
            slider: SliderView,
            backdrop: Any?
        ) {
            val sliderItemList: MutableList<SliderItem> =
                mutableListOf()
            // Only String elements become slides. Other elements are skipped, so a list without
            // strings yields an empty slider that still starts cycling.
            if (backdrop is List<*>) {
                for (o in backdrop) {
                    when (o) {
                        is String -> {
                            sliderItemList.add(SliderItem(o, ""))
                        }
                    }
                }
            } else if (backdrop is String) {
                sliderItemList.add(
                    SliderItem(
                        backdrop, ""
                    )
                )
            } else if (backdrop == null) {
                slider.visibility = View.INVISIBLE
                return
            }
            // A backdrop of any type other than a list, a string or null also reaches this point,
            // with no slides.
            val adapter = SliderAdapterExample(context)
            adapter.renewItems(sliderItemList)
            slider.setSliderAdapter(adapter)
            slider.setIndicatorAnimation(IndicatorAnimationType.FILL)
            slider.setSliderTransformAnimation(SliderAnimations.FADETRANSFORMATION)
            slider.startAutoCycle()
        }

        fun getFirstBackdrop(any: Any?): String? {
            var b: String? = null
            if (any is List<*>) {
                // Only the first element is checked, so listOf(5, "a") returns null because 5 is
                // not a String.
                b = if (any.isNotEmpty()) {
                    (any[0] as? String)?.takeIf { !TextUtils.isEmpty(it) }
                } else {
                    null
                }
            } else if (any is String && !TextUtils.isEmpty(any)) {
                b = any
            }
            return b
        }
    }
}
