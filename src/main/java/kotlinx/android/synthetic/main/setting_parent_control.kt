// The ids of setting_parent_control that the screens importing this package use, as the Kotlin synthetic
// view properties once gave them.
package kotlinx.android.synthetic.main.setting_parent_control

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.briletra.player.R
import com.google.android.material.tabs.TabLayout

val Activity.tab_layout: TabLayout get() = findViewById(R.id.tab_layout)
val Activity.view_pager: ViewPager get() = findViewById(R.id.view_pager)
