// The ids of activity_person_info that the screens importing this package use, as the Kotlin synthetic
// view properties once gave them.
package kotlinx.android.synthetic.main.activity_person_info

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.briletra.player.R

val Activity.btn_back: View get() = findViewById(R.id.btn_back)
val Activity.iv_logo: ImageView get() = findViewById(R.id.iv_logo)
val Activity.tv_name: TextView get() = findViewById(R.id.tv_name)
val Activity.tv_dob: TextView get() = findViewById(R.id.tv_dob)
val Activity.place_of_birth: TextView get() = findViewById(R.id.place_of_birth)
val Activity.tv_gender: TextView get() = findViewById(R.id.tv_gender)
val Activity.tv_known_for: TextView get() = findViewById(R.id.tv_known_for)
val Activity.tv_plot: TextView get() = findViewById(R.id.tv_plot)
val Activity.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
