/*
 * Lets the user pick a time format and a date format from two spinners, and stores each choice in
 * Prefs as soon as it is selected. Each spinner's adapter is built over the same MyArrays list
 * that its listener indexes, so a selected position reads back the format that row shows. The
 * stored values are looked up in those lists with getPosition to preselect the rows. Every
 * selection, and the end of onCreate, calls refresh so the clock view is set up again with the
 * current formats.
 */
package com.briletra.settings

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import com.briletra.common.Prefs
import com.briletra.player.R
import com.briletra.utils.MyUtils

class TimeFormatActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_time_format)
        val timeFormat = Prefs.getTimeFormat(this)
        val dateFormat = Prefs.getDateFormat(this)
        val timeFormats = MyArrays.timeFormats
        val dateFormats = MyArrays.dateFormats
        findViewById<Spinner>(R.id.spin_time_format).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p: AdapterView<*>?, v: View?, pos: Int, id: Long) {
                Prefs.putTimeFormat(this@TimeFormatActivity, timeFormats[pos])
                // Sets the clock up again right away, so the new time format shows without leaving
                // the screen.
                refresh()
            }

            override fun onNothingSelected(p: AdapterView<*>?) {}
        }
        val timeAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            timeFormats
        )
        findViewById<Spinner>(R.id.spin_time_format).adapter = timeAdapter
        val timePosition = timeAdapter.getPosition(timeFormat)
        findViewById<Spinner>(R.id.spin_time_format).setSelection(timePosition)

        findViewById<Spinner>(R.id.spin_date_format).onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p: AdapterView<*>?, v: View?, pos: Int, id: Long) {
                Prefs.putDateFormat(this@TimeFormatActivity, dateFormats[pos])
                refresh()
            }

            override fun onNothingSelected(p: AdapterView<*>?) {}
        }
        val dateAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            dateFormats
        )
        findViewById<Spinner>(R.id.spin_date_format).adapter = dateAdapter
        val datePosition = dateAdapter.getPosition(dateFormat)
        findViewById<Spinner>(R.id.spin_date_format).setSelection(datePosition)
        // Sets the clock up once here even if no selection event has fired yet.
        refresh()
    }

    fun refresh() {
        MyUtils.setupClock(findViewById(R.id.clock))
    }

}
