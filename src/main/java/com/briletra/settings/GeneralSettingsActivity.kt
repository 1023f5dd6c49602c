/*
 * Shows and edits general settings: auto start, full EPG, auto play, the agent text, a recently
 * watched number, and whether recently added items are limited by time or by number. setUp loads
 * the stored values before the checkbox and text listeners are attached, so loading writes nothing
 * back. The radio group listener, by contrast, is attached before setupRecent, so the radio check
 * made by updateUi can call it, saving the same choice and running updateUi again. Every change
 * goes straight to Prefs, with no separate save step.
 */
package com.briletra.settings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import com.briletra.common.Prefs
import com.briletra.player.R
import com.briletra.utils.MyUtils
import kotlinx.android.synthetic.main.setting_general.*

class GeneralSettingsActivity : AppCompatActivity() {

    private var shouldNotRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_general)

        btn_back.setOnClickListener { onBackPressed() }
        setUp()
        cb_auto_start.setOnCheckedChangeListener { buttonView, isChecked ->
            Prefs.putAutoStart(this, isChecked)
        }
        cb_show_full_epg.setOnCheckedChangeListener { btn, isChecked -> Prefs.putFullEpg(this, isChecked) }
        cb_auto_play.setOnCheckedChangeListener { _, isChecked -> Prefs.putAutoPlay(this, isChecked) }
        et_agent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Saves the whole text after every edit, so each keystroke overwrites the stored
                // agent.
                Prefs.putAgent(this@GeneralSettingsActivity, s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // The stored flag is true only when the checked id matches the by-time button; any other
        // id saves false.
        radio_group.setOnCheckedChangeListener { group, checkedId ->
            Prefs.putRecentByTime(this, checkedId == com.alliptvplayernew.alliptvplayeriptvbox.R.id.rb_by_time)
            updateUi()
        }

        setupRecent()
    }

    // Sets both spinner visibility and the radio check from the stored flag: true shows the time
    // spinner and checks by-time, while false shows the number spinner and checks by-number.
    private fun updateUi() {
        if (Prefs.getRecentByTime(this)) {
            spin_recent_time.visibility = View.VISIBLE
            spin_recent_number.visibility = View.GONE
            rb_by_time.isChecked = true
        } else {
            spin_recent_time.visibility = View.GONE
            spin_recent_number.visibility = View.VISIBLE
            rb_by_number.isChecked = true
        }
    }

    private fun setupRecent() {
        updateUi()
        // These stored values are strings matched directly against the resource arrays, unlike the
        // recently watched count, which goes through toString first.
        val recentTime = Prefs.getRecentAddedTime(this)
        val recentNumber = Prefs.getRecentAddedNumber(this)
        val numbers = resources.getStringArray(R.array.recent_added_numbers)
        val times = resources.getStringArray(R.array.recent_added_times)
        // Listeners are attached before the adapters; each one stores the text of the chosen entry
        // from the same array its adapter shows, so position and value stay in step.
        spin_recent_time.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                Prefs.putRecentAddedTime(this@GeneralSettingsActivity, times[pos])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        spin_recent_number.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                Prefs.putRecentAddedNumber(this@GeneralSettingsActivity, numbers[pos])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        val numberAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, numbers)
        spin_recent_number.adapter = numberAdapter
        // If the stored number is not an entry of the array, getPosition gives -1.
        val index = numberAdapter.getPosition(recentNumber)
        spin_recent_number.setSelection(index)


        val timeAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, times)
        spin_recent_time.adapter = timeAdapter
        val timeIndex = timeAdapter.getPosition(recentTime)
        spin_recent_time.setSelection(timeIndex)
    }

    private fun setUp() {
        cb_auto_start.isChecked = Prefs.getAutoStart(this)
        cb_show_full_epg.isChecked = Prefs.getFullEpg(this)
        cb_auto_play.isChecked = Prefs.getAutoPlay(this)
        et_agent.setText(Prefs.getAgent(this))
        // The count from Prefs is turned into text so it can be found among the one_to_60 entries;
        // for example, 15 matches "15".
        val recentCount = Prefs.getRecentWatchedNumber(this)
        val nums = resources.getStringArray(R.array.one_to_60)
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, nums)
        spin_recent_watch_number.adapter = adapter
        val expIndex = adapter.getPosition(recentCount.toString())
        spin_recent_watch_number.setSelection(expIndex)
        spin_recent_watch_number.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                Prefs.putRecentWatchedNumber(this@GeneralSettingsActivity, nums[pos])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun onResume() {
        super.onResume()
        // The clock view is set up again on every resume.
        MyUtils.setupClock(clock)
    }
}
