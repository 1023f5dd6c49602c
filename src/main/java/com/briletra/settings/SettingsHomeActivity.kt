/*
 * Serves as the settings menu. The activity registers itself as the one click listener for every
 * button in setting_home, and onClick routes each press by view id to another screen, a dialog or
 * a utility call. Most targets open through startAct. The language screen is launched for a
 * result, and the display option opens an aspect-ratio fragment instead of an activity. The clock
 * is set up again in onResume.
 */
package com.briletra.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextClock
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.briletra.common.Prefs
import com.briletra.parent.ParentAuthenticateActivity
import com.briletra.player.AspectRatioFrag
import com.briletra.player.R
import com.briletra.repository.startAct
import com.briletra.utils.MyUtils
import egcodes.com.speedtest.MainActivity

class SettingsHomeActivity: AppCompatActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_home)
        // All fifteen buttons share this listener, so a new button needs both a registration here
        // and a branch in onClick.
        findViewById<TextView>(R.id.btn_back).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_my_playlist).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_language).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_display_setting).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_time_format).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_parental_control).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_automation).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_general_setting).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_time_difference).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_stream_format).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_player_settings).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_rate_us).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_check_update).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_check_speed).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_add_vpn).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so nothing happens.
        when(v?.id) {
            R.id.btn_back -> {
                onBackPressed()
            }
            R.id.btn_my_playlist -> {
                startAct(this, MyPlaylists::class.java)
            }
            R.id.btn_language -> {
                // Request code 1 marks this launch when its result comes back to the activity.
                startActivityForResult(Intent(this, LanguagesActivity::class.java), 1)
            }
            R.id.btn_display_setting -> {
                // The fragment receives the currently stored ratio, and its callback stores
                // whatever ratio the user picks; it is shown with an empty tag.
                AspectRatioFrag(Prefs.getAspectRatio(this)) {
                    Prefs.putAspectRatio(this, it)
                }.show(supportFragmentManager, "")
            }
            R.id.btn_time_format -> {
                startAct(this, TimeFormatActivity::class.java)
            }
            R.id.btn_parental_control -> {
                startAct(this, ParentAuthenticateActivity::class.java)
            }
            R.id.btn_automation -> {
                startAct(this, AutomationActivity::class.java)
            }
            R.id.btn_general_setting -> {
                startAct(this, GeneralSettingsActivity::class.java)
            }
            R.id.btn_time_difference -> {
                startAct(this, TimeDifferenceActivity::class.java)
            }
            R.id.btn_stream_format -> {
                startAct(this, StreamFormatActivity::class.java)
            }
            R.id.btn_player_settings -> {
                startAct(this, PlayerSettingActivity::class.java)
            }
            R.id.btn_rate_us -> {
                MyUtils.rateNow(this)
            }
            R.id.btn_check_update -> {
                // When notTouch returns true, this button opens the rating flow instead of
                // checking for updates.
                if (MyUtils.notTouch(this)) {
                    MyUtils.rateNow(this)
                } else {
                    MyUtils.checkUpdates(this)
                }
            }
            R.id.btn_check_speed -> {
                // MainActivity here is the speed-test library's activity, as the import shows, not
                // one from this package.
                startAct(this, MainActivity::class.java)
            }
            R.id.btn_add_vpn -> {
                startAct(this, AddVpnActivity::class.java)
            }
        }
    }

    /**
     * The clock is set up again on every resume.
     */
    override fun onResume() {
        super.onResume()
        MyUtils.setupClock(findViewById<TextClock>(R.id.clock))
    }

}
