// The ids of activity_full_image that the screens importing this package use, as the Kotlin synthetic
// view properties once gave them.
package kotlinx.android.synthetic.main.activity_full_image

import android.app.Activity
import android.widget.ImageView
import com.briletra.player.R

val Activity.iv_full_image: ImageView get() = findViewById(R.id.iv_full_image)
