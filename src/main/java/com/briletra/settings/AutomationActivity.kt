/*
 * Shows and edits the automation settings through checkboxes, three radio buttons and two
 * spinners, each read from and written straight back to Prefs. onCreate attaches the checkbox,
 * radio and button listeners first and then calls refresh, which loads the stored values into the
 * controls and builds both spinners. Because those listeners already exist when refresh sets the
 * checkboxes and radio buttons, any assignment that changes a control's state writes the same
 * value back to Prefs. The cache button deletes the cache directory on a background coroutine, and
 * onResume sets up the clock view.
 */
package com.briletra.settings

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import com.briletra.common.Prefs
import com.briletra.player.R
import com.briletra.utils.MyUtils
import kotlinx.android.synthetic.main.setting_automation.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.io.deleteRecursively

class AutomationActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_automation)

        btn_back.setOnClickListener { onBackPressed() }
        cb_auto_update_epg.setOnCheckedChangeListener { _, isChecked -> Prefs.putAutoUpdateEpg(this, isChecked) }
        // Each radio button stores its own code only when it becomes checked (1 for days, 2 for
        // weeks, 3 for months), so the callback for a button being unchecked writes nothing.
        rb_days.setOnCheckedChangeListener { _, b ->
            if (b) Prefs.putRefType(this, 1)
        }
        rb_weeks.setOnCheckedChangeListener { _, b ->
            if (b) Prefs.putRefType(this, 2)
        }
        rb_months.setOnCheckedChangeListener { _, b ->
            if (b) Prefs.putRefType(this, 3)
        }
        // Shows the delay-seconds row only while auto-play of the next episode is on; refresh
        // applies the same rule when it loads the stored value.
        cb_auto_play_next_episode.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) seconds_container.visibility = View.VISIBLE
            else seconds_container.visibility = View.GONE

            Prefs.putAutoPlayNextEpisode(this, isChecked)

        }
        cb_auto_clear_cache.setOnCheckedChangeListener { _, isChecked -> Prefs.putAutoClearCache(this, isChecked) }
        btn_clear_cache.setOnClickListener {
            // Deletes the application cache directory and everything under it on the IO
            // dispatcher, then shows the confirmation toast from that same coroutine.
            CoroutineScope(Dispatchers.IO).launch {
                applicationContext.cacheDir.deleteRecursively()
                MyUtils.showToast(this@AutomationActivity, R.string.cache_cleared)
            }
        }

        cb_auto_play_first_channel.setOnCheckedChangeListener { _, isChecked -> Prefs.putAutoPlayFirstChannel(this, isChecked) }

        refresh()
    }

    fun refresh() {
        val autoUpdateEpg = Prefs.getAutoUpdateEpg(this)
        cb_auto_update_epg.isChecked = autoUpdateEpg

        val refType = Prefs.getRefType(this)
        // Exactly one button ends up checked for a stored code of 1, 2 or 3; any other code leaves
        // all three unchecked.
        rb_days.isChecked = refType == 1
        rb_weeks.isChecked = refType == 2
        rb_months.isChecked = refType == 3

        cb_auto_clear_cache.isChecked = Prefs.getAutoClearCache(this)

        cb_auto_play_next_episode.isChecked = Prefs.getAutoPlayNextEpisode(this)
        seconds_container.visibility = if (cb_auto_play_next_episode.isChecked) View.VISIBLE else View.GONE

        cb_auto_play_first_channel.isChecked = Prefs.getAutoPlayFirstChannel(this)

        val refNo = Prefs.getRefNo(this)
        val days = resources.getStringArray(R.array.one_to_30)
        val daysAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, days)
        spin_count.adapter = daysAdapter
        // The stored count is matched as text against the array entries, so a count of 7 selects
        // the entry equal to "7"; a value not in the array gives position -1.
        val expIndex = daysAdapter.getPosition(refNo.toString())
        spin_count.setSelection(expIndex)
        // Attached after setSelection; each selection stores the chosen entry's text as the new
        // count.
        spin_count.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                Prefs.putRefNo(this@AutomationActivity, days[pos])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        val delaySecs = Prefs.getDelaySecs(this)

        // The delay spinner draws on the same one_to_30 resource as the count spinner, and the
        // delay is matched and stored as text in the same way.
        val seconds = resources.getStringArray(R.array.one_to_30)
        val secondsAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, days)
        spin_seconds.adapter = secondsAdapter
        val secondIndex = secondsAdapter.getPosition(delaySecs.toString())
        spin_seconds.setSelection(secondIndex)
        spin_seconds.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                Prefs.putDelaySecs(this@AutomationActivity, seconds[pos])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

    }

    override fun onResume() {
        super.onResume()
        // The clock view is set up again on every resume, not only when the activity is created.
        MyUtils.setupClock(clock)
    }
}
