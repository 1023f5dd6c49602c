/*
 * Shows the player settings screen and keeps it in step with Prefs both ways: each widget saves
 * its value to Prefs as soon as the user changes it, and setUp loads the stored values back into
 * the widgets. onCreate registers every listener first and only then calls setUp, so the checks
 * that setUp makes can fire those listeners and write the same values back. Two pairs of
 * subtitle-language spinners, one fed by a string array and one by MyUtils.getSubtitlesLanguages,
 * both write the SubLang1 and SubLang2 names. The clock widget is set up again on every resume.
 */
package com.briletra.settings

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextClock
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.briletra.common.Prefs
import com.briletra.player.R
import com.briletra.utils.MyUtils
import com.briletra.utils.SpinnerListener

class PlayerSettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_player)
        // The back label behaves like the system back action and closes this screen.
        findViewById<TextView>(R.id.btn_back).setOnClickListener {
            onBackPressed()
        }
        // Decoder codes: 1 = native, 2 = hardware, 3 = software
        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { radioGroup, checkId ->
            when(checkId) {
                // A checked id that matches none of these branches leaves the stored decoder as it
                // was.
                R.id.rb_native -> Prefs.putDecoder(this, 1)
                R.id.rb_sw_decoder -> Prefs.putDecoder(this, 3)
                R.id.rb_hw_decoder -> Prefs.putDecoder(this, 2)
            }
        }

        findViewById<CheckBox>(R.id.cb_enable_opensl_audio).setOnCheckedChangeListener { buttonView, isChecked ->
            Prefs.putOpenSL(this, isChecked)
        }

        findViewById<CheckBox>(R.id.cb_enable_opengl).setOnCheckedChangeListener { buttonView, isChecked ->
            Prefs.putOpenGL(this, isChecked)
        }

        findViewById<CheckBox>(R.id.cb_active_subtitle).setOnCheckedChangeListener { buttonView, isChecked ->
            Prefs.putActiveSubtitle(this, isChecked)
        }

        // This checkbox both saves the flag and shows or hides the language-picker container; GONE
        // also removes the container from layout, so the rows below move up.
        findViewById<CheckBox>(R.id.cb_download_subtitle).setOnCheckedChangeListener { buttonView, isChecked ->
            Prefs.putDownloadSubtitle(this, isChecked)
            if (isChecked) {
                findViewById<LinearLayout>(R.id.con_subs_langs).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.con_subs_langs).visibility = View.GONE
            }
        }

        // This must follow the listener setup above, because setUp changes widget state and relies
        // on those listeners seeing it, for example to keep the container visibility in line with
        // the download flag.
        setUp()
    }

    private fun setUp() {
        // A stored value other than 1, 2 or 3 leaves no decoder button checked.
        when(Prefs.getDecoder(this)) {
            1 -> {
                findViewById<RadioGroup>(R.id.radio_group).check(R.id.rb_native)
            }
            3 -> {
                findViewById<RadioGroup>(R.id.radio_group).check(R.id.rb_sw_decoder)
            }
            2 -> {
                findViewById<RadioGroup>(R.id.radio_group).check(R.id.rb_hw_decoder)
            }
        }

        // Assigning isChecked fires the listener registered in onCreate only when the state
        // actually changes, and that listener writes the same value back to Prefs.
        findViewById<CheckBox>(R.id.cb_enable_opensl_audio).isChecked = Prefs.getOpenSL(this)
        findViewById<CheckBox>(R.id.cb_enable_opengl).isChecked = Prefs.getOpenGL(this)
        findViewById<CheckBox>(R.id.cb_active_subtitle).isChecked = Prefs.getActiveSubtitle(this)

        findViewById<CheckBox>(R.id.cb_download_subtitle).isChecked = Prefs.getDownloadSubtitle(this)

        // Visibility is set here directly because the checkbox listener does not fire when the
        // stored value matches the box's initial state, so the layout's default visibility could
        // otherwise remain.
        if (Prefs.getDownloadSubtitle(this)) {
            findViewById<LinearLayout>(R.id.con_subs_langs).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.con_subs_langs).visibility = View.GONE
        }

        val sub1 = Prefs.getSubLang1(this)
        val sub2 = Prefs.getSubLang2(this)
        val languages = resources.getStringArray(R.array.languages)
        // One adapter over R.array.languages backs both spinners; getPosition returns -1 when a
        // stored name is not an entry of that array.
        val adapter1 = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, languages)
        val pos1 = adapter1.getPosition(sub1)
        val pos2 = adapter1.getPosition(sub2)
        findViewById<Spinner>(R.id.spin_sub_lang1).adapter = adapter1
        findViewById<Spinner>(R.id.spin_sub_lang2).adapter = adapter1
        findViewById<Spinner>(R.id.spin_sub_lang1).setSelection(pos1)
        findViewById<Spinner>(R.id.spin_sub_lang2).setSelection(pos2)
        // languages and adapter1 hold the same array, so the spinner position indexes straight
        // into languages to get the name to store; a Spinner also reports its initial selection to
        // this listener once it is laid out, which writes the shown name back.
        findViewById<Spinner>(R.id.spin_sub_lang1).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val lang = languages.get(position)
                Prefs.putSubLang1(this@PlayerSettingActivity, lang)
            }

            // Nothing is stored when the selection is cleared.
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        // Same as the first spinner, but for the second subtitle slot.
        findViewById<Spinner>(R.id.spin_sub_lang2).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val lang = languages.get(position)
                Prefs.putSubLang2(this@PlayerSettingActivity, lang)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        // Each item here carries a code and a name; the spinner shows toString() of each item, the
        // code is stored to find the item again, and the name is stored for the older language
        // preference.
        val languages2 = MyUtils.getSubtitlesLanguages()
        val adapter2 = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, languages2.map { it.toString() })
        findViewById<Spinner>(R.id.new_spin_sub_lang1).adapter = adapter2
        val selSub1 = Prefs.getNewSubLang1(this)
        // Linear search for the item whose code equals the stored one; if none matches, indx1 is
        // null and the spinner keeps its default position.
        val indx1 = languages2.indices.firstOrNull { languages2.get(it).code == selSub1}
        if (indx1 != null) {
            findViewById<Spinner>(R.id.new_spin_sub_lang1).setSelection(indx1)
        }
        // Saving both the code and the name means this picker also overwrites SubLang1, the value
        // that spin_sub_lang1 reads at setup.
        findViewById<Spinner>(R.id.new_spin_sub_lang1).onItemSelectedListener = object : SpinnerListener() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Prefs.putNewSubLang1(this@PlayerSettingActivity, languages2.get(position).code)
                Prefs.putSubLang1(this@PlayerSettingActivity, languages2.get(position).name)
            }

        }


        // A separate adapter with the same labels, for the second slot.
        val adapter4 = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, languages2.map { it.toString() })
        findViewById<Spinner>(R.id.new_spin_sub_lang2).adapter = adapter4
        val selSub2 = Prefs.getNewSubLang2(this)
        val indx2 = languages2.indices.firstOrNull { languages2.get(it).code == selSub2}
        if (indx2 != null) {
            findViewById<Spinner>(R.id.new_spin_sub_lang2).setSelection(indx2)
        }
        // Mirrors the first new spinner: stores the code in NewSubLang2 and the name in SubLang2.
        findViewById<Spinner>(R.id.new_spin_sub_lang2).onItemSelectedListener = object : SpinnerListener() {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Prefs.putNewSubLang2(this@PlayerSettingActivity, languages2.get(position).code)
                Prefs.putSubLang2(this@PlayerSettingActivity, languages2.get(position).name)
            }

        }

    }



    /**
     * The clock is configured again each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        MyUtils.setupClock(findViewById<TextClock>(R.id.clock))

    }
}
