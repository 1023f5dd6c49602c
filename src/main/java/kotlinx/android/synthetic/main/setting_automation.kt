// The ids of setting_automation that the screens importing this package use, as the Kotlin synthetic
// view properties once gave them.
package kotlinx.android.synthetic.main.setting_automation

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextClock
import com.briletra.player.R

/**
 * These lookups search the activity's current content view, so they work only after
 * setting_automation is set. Before that, a missing id throws because the null result meets a
 * non-null type. btn_back and clock are also declared in setting_general, so a file importing both
 * packages gets clashing extensions.
 */
val Activity.btn_back: View get() = findViewById(R.id.btn_back)
val Activity.btn_clear_cache: View get() = findViewById(R.id.btn_clear_cache)
val Activity.cb_auto_clear_cache: CheckBox get() = findViewById(R.id.cb_auto_clear_cache)
val Activity.cb_auto_play_first_channel: CheckBox get() = findViewById(R.id.cb_auto_play_first_channel)
val Activity.cb_auto_play_next_episode: CheckBox get() = findViewById(R.id.cb_auto_play_next_episode)
val Activity.cb_auto_update_epg: CheckBox get() = findViewById(R.id.cb_auto_update_epg)
/**
 * clock is the kind of TextClock that MyUtils.setupClock takes; it applies the user's time format
 * to both the 12-hour and 24-hour patterns.
 */
val Activity.clock: TextClock get() = findViewById(R.id.clock)
val Activity.rb_days: RadioButton get() = findViewById(R.id.rb_days)
val Activity.rb_weeks: RadioButton get() = findViewById(R.id.rb_weeks)
val Activity.rb_months: RadioButton get() = findViewById(R.id.rb_months)
val Activity.seconds_container: View get() = findViewById(R.id.seconds_container)
val Activity.spin_count: Spinner get() = findViewById(R.id.spin_count)
val Activity.spin_seconds: Spinner get() = findViewById(R.id.spin_seconds)
