/*
 * Lets the user pick one of three stream formats, stored as an integer in Prefs. setUp marks the
 * stored choice before the radio-group listener is registered, so restoring the state does not
 * write it back. Later selections are saved at once.
 */
package com.briletra.settings

import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextClock
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.briletra.common.Prefs
import com.briletra.player.R
import com.briletra.utils.MyUtils

class StreamFormatActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_stream_format)
        findViewById<TextView>(R.id.btn_back).setOnClickListener {
            onBackPressed()
        }
        setUp()
        // Stream format codes: 1 = default, 2 = TS, 3 = HLS
        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { radioGroup, i ->
            when(i) {
                // Any other checked id is ignored, and the stored format is left unchanged.
                R.id.rb_default -> Prefs.putStreamFormat(this, 1)
                R.id.rb_ts -> Prefs.putStreamFormat(this, 2)
                R.id.rb_hls -> Prefs.putStreamFormat(this, 3)
            }
        }
    }

    private fun setUp() {
        // Setting isChecked on a button inside the RadioGroup unchecks its siblings; a stored
        // value outside 1 to 3 leaves every button unchecked.
        when(Prefs.getStreamFormat(this)) {
            1 -> {
                findViewById<RadioButton>(R.id.rb_default).isChecked = true
            }
            2 -> {
                findViewById<RadioButton>(R.id.rb_ts).isChecked = true
            }
            3 -> {
                findViewById<RadioButton>(R.id.rb_hls).isChecked = true
            }
        }
    }

    /**
     * The clock is set up again each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        MyUtils.setupClock(findViewById<TextClock>(R.id.clock))

    }
}
