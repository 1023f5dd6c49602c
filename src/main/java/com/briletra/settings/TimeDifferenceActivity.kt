/*
 * Edits a clock offset and an external EPG address, both stored through Prefs. The offset is saved
 * as soon as a spinner entry is chosen. The EPG text is saved only by the positive button, which
 * then closes the screen. The listener and setUp share the same entries array, so a spinner
 * position indexes the entry it displays.
 */
package com.briletra.settings

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.briletra.common.Prefs
import com.briletra.player.R
import com.briletra.utils.MyUtils

class TimeDifferenceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_time_diff)
        findViewById<TextView>(R.id.btn_back).setOnClickListener { onBackPressed() }
        val entries = resources.getStringArray(R.array.time_difference_entries)
        findViewById<Spinner>(R.id.spin_diff).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p: AdapterView<*>?, v: View?, pos: Int, id: Long) {
                val value = entries[pos]
                // toInt accepts the leading '+', so an entry such as "+3" is stored as 3, and
                // setUp later rebuilds "+3" from that number to find the row again.
                Prefs.putDiff(this@TimeDifferenceActivity, value.toInt())
            }

            override fun onNothingSelected(p: AdapterView<*>?) {}
        }

        setUp(entries)

        findViewById<TextView>(R.id.btn_positive).setOnClickListener {
            Prefs.putExternalEPG(this, findViewById<EditText>(R.id.et_url).text.toString())
            finish()
        }
        findViewById<EditText>(R.id.et_url).setText(Prefs.getExternalEPG(this))
    }

    fun setUp(array: Array<String>) {
        val diff = Prefs.getDiff(this)
        val aa = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, array)
        findViewById<Spinner>(R.id.spin_diff).adapter = aa
        // Positive offsets are listed with a leading '+'
        val position = aa.getPosition(if (diff > 0) "+${diff}" else "${diff}")
        findViewById<Spinner>(R.id.spin_diff).setSelection(position)
        findViewById<Spinner>(R.id.spin_diff).requestFocus()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the clock is set up again each time this screen comes back to
        // the front.
        MyUtils.setupClock(findViewById(R.id.clock))
    }
}
