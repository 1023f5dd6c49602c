// The ids of setting_general that the screens importing this package use, as the Kotlin synthetic
// view properties once gave them.
package kotlinx.android.synthetic.main.setting_general

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextClock
import com.briletra.player.R

/**
 * Each access repeats findViewById on the current content view, which must be setting_general; an
 * absent id throws at the non-null property.
 */
val Activity.btn_back: View get() = findViewById(R.id.btn_back)
val Activity.cb_auto_play: CheckBox get() = findViewById(R.id.cb_auto_play)
val Activity.cb_auto_start: CheckBox get() = findViewById(R.id.cb_auto_start)
val Activity.cb_show_full_epg: CheckBox get() = findViewById(R.id.cb_show_full_epg)
/**
 * Passing this clock to MyUtils.setupClock gives it the stored time format for both 12-hour and
 * 24-hour modes.
 */
val Activity.clock: TextClock get() = findViewById(R.id.clock)
val Activity.et_agent: EditText get() = findViewById(R.id.et_agent)
val Activity.radio_group: RadioGroup get() = findViewById(R.id.radio_group)
val Activity.rb_by_number: RadioButton get() = findViewById(R.id.rb_by_number)
val Activity.rb_by_time: RadioButton get() = findViewById(R.id.rb_by_time)
/**
 * The spinners are plain Spinners, so a listener can extend SpinnerListener and override only
 * onItemSelected.
 */
val Activity.spin_recent_number: Spinner get() = findViewById(R.id.spin_recent_number)
val Activity.spin_recent_time: Spinner get() = findViewById(R.id.spin_recent_time)
val Activity.spin_recent_watch_number: Spinner get() = findViewById(R.id.spin_recent_watch_number)
