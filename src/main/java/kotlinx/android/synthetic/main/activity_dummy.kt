// The ids of activity_dummy that the screens importing this package use, as the Kotlin synthetic
// view properties once gave them.
package kotlinx.android.synthetic.main.activity_dummy

import android.app.Activity
import com.briletra.player.R
import com.smarteist.autoimageslider.SliderView

val Activity.imageSlider: SliderView get() = findViewById(R.id.imageSlider)
