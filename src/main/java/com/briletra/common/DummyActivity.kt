/*
 * Shows five fixed remote backdrop images in the layout's auto-cycling image slider. It uses a
 * worm-style page indicator and a cube rotation transition between pages. All setup happens once
 * in onCreate.
 */
package com.briletra.common

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.briletra.player.R
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import kotlinx.android.synthetic.main.activity_dummy.*

class DummyActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dummy)

        // Each item pairs an image address with an empty second value.
        val list = ArrayList<SliderItem>()
        list.add(SliderItem("http://media.example:8080/images/385128_movie_backdrop_0.jpg", ""))
        list.add(SliderItem("http://media.example:8080/images/385128_movie_backdrop_1.jpg", ""))
        list.add(SliderItem("http://media.example:8080/images/385128_movie_backdrop_2.jpg", ""))
        list.add(SliderItem("http://media.example:8080/images/385128_movie_backdrop_3.jpg", ""))
        list.add(SliderItem("http://media.example:8080/images/385128_movie_backdrop_4.jpg", ""))

        val adapter = SliderAdapterExample(this)

        // The items are handed to the adapter before the adapter is attached to the slider.
        adapter.renewItems(list)

        imageSlider.setSliderAdapter(adapter)

        imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM)
        imageSlider.setSliderTransformAnimation(SliderAnimations.CUBEINROTATIONTRANSFORMATION)

        // Auto-cycling starts only after the adapter and both animations are set.
        imageSlider.startAutoCycle()
    }
}
