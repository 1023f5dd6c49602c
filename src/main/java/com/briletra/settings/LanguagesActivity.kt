/*
 * Shows a grid of interface languages, marks the one whose tag is stored in Prefs and scrolls to
 * it. Picking a language opens a restart prompt. Confirming stores the tag, closes this task's
 * activities and starts SplashActivity. Declining just closes this screen.
 */
package com.briletra.settings

import android.os.Bundle
import android.widget.TextClock
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.briletra.common.Prefs
import com.briletra.home.SplashActivity
import com.briletra.player.R
import com.briletra.repository.startAct
import com.briletra.utils.MyUtils
import com.briletra.views.AutofitGridRecyclerView

class LanguagesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_languages)

        findViewById<TextView>(R.id.btn_back).setOnClickListener {
            onBackPressed()
        }

        val languagesAdapter = LanguagesAdapter()
        findViewById<AutofitGridRecyclerView>(R.id.recycler_view).adapter = languagesAdapter
        // The listener is set before any items exist, and clicks read it at click time, so every
        // bound row reports here.
        languagesAdapter.languageListener = object : LanguageListener {
            override fun onLanguageSelected(lang: Language) {
                MyUtils.popup(
                    this@LanguagesActivity,
                    getString(R.string.restart_needed),
                    getString(R.string.restart_info),
                    getString(R.string.ok),
                    getString(R.string.later),
                    {
                        // The tag is saved before finishAffinity closes the activities in this
                        // task, so the new choice is already stored when SplashActivity starts.
                        Prefs.putLanguage(this@LanguagesActivity, lang.tag)
                        finishAffinity()
                        this@LanguagesActivity.startAct(SplashActivity::class.java)
                    },
                    {
                        // Declining stores nothing and only leaves this screen.
                        finish()
                    }
                )
            }
        }

        // The capacity of 20 is only a starting size; the list gets 24 entries and grows as
        // needed.
        val list = ArrayList<Language>(20)
        list.add(Language("English", "en", false))
        list.add(Language("Arabic", "ar", false))
        list.add(Language("French", "fr", false))
        list.add(Language("German", "de", false))
        list.add(Language("Italian", "it", false))
        list.add(Language("Spanish", "es", false))
        list.add(Language("Portuguese", "pt", false))
        list.add(Language("Russian", "ru", true))
        list.add(Language("Ukranian", "uk", false))
        list.add(Language("Dutch", "nl", false))
        list.add(Language("Polish", "pl", false))
        list.add(Language("Greek", "el", false))
        list.add(Language("Turkish", "tr", false))
        list.add(Language("Chinese Simplified", "zh", false))
        list.add(Language("Korean", "ko", false))
        list.add(Language("Persian", "fa", false))
        list.add(Language("Japanese", "ja", false))
        list.add(Language("Vietnamese", "vi", false))
        list.add(Language("Malay", "ms", false))
        list.add(Language("Thai", "th", false))
        list.add(Language("Hindi", "hi", false))
        list.add(Language("Tamil", "ta", false))
        list.add(Language("Urdu", "ur", false))
        list.add(Language("Bengali", "bn", false))

        val currentLang = Prefs.getLanguage(this)
        var currentPosition = 0

        // This loop overwrites every hard-coded selected flag, so only the entry matching the
        // stored tag ends up selected. For example, stored "fr" selects index 2 and sets the
        // scroll target to 2, while an unmatched tag selects nothing and leaves the target at 0.
        for ((index, item) in list.withIndex()) {
            if (item.tag == currentLang) {
                item.selected = true
                currentPosition = index
            } else {
                item.selected = false
            }
        }

        languagesAdapter.setList(list)
        findViewById<AutofitGridRecyclerView>(R.id.recycler_view).postDelayed({
            findViewById<AutofitGridRecyclerView>(R.id.recycler_view).smoothScrollToPosition(currentPosition)
        }, 1000L)
    }

    /**
     * The clock is set up again on each resume, not only at creation.
     */
    override fun onResume() {
        super.onResume()
        val clock = findViewById<TextClock>(R.id.clock)
        MyUtils.setupClock(clock)
    }
}
