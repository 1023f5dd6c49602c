package com.briletra.common

/**
 * Holds one slide's image URL and description; setupSlider always passes an empty description.
 */
data class SliderItem(val imageUrl: String?, val description: String?)
