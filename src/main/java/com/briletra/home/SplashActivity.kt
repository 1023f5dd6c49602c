/*
 * Acts as the entry screen: it opens the local database, waits three seconds, then picks the next
 * activity. On devices with no touchscreen that CastUtils.isTv does not already report as a TV, it
 * forces the TV UI mode before moving on. The setup flag decides between the disclaimer and the
 * home screen, and the splash always closes itself afterwards.
 */
package com.briletra.home

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import com.briletra.base.BaseActivity
import com.briletra.chromecast.CastUtils
import com.briletra.common.Prefs
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.repository.startAct
import com.briletra.settings.DisclaimerActivity
import com.briletra.utils.MyUtils

class SplashActivity : BaseActivity() {
    lateinit var prefs: SharedPreferences
    lateinit var databaseHandler:DatabaseHandler
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context:Context = this
        prefs = Prefs.getPrefs(context)
        databaseHandler = DatabaseHandler(context);
        // Touching writableDatabase opens the database during the splash delay, on the main
        // thread.
        databaseHandler.writableDatabase

        // The 3 * 1000 = 3000 ms delay runs on the main looper, and any throw from launchNow
        // becomes a toast instead of a crash.
        Handler(mainLooper).postDelayed({
            try {
                launchNow()
            } catch (e: Throwable) {
                MyUtils.showToast(this, "errrrr " + e.message)
            }
        }, 3 * 1000L)
    }

    private fun launchNow() {
        val config = resources.configuration
        if (config.touchscreen == Configuration.TOUCHSCREEN_NOTOUCH && !CastUtils.isTv(this)) {
            MyUtils.log("is running on TV")
            // Assigning the value replaces the whole uiMode field, so all other uiMode bits are
            // cleared.
            config.uiMode = Configuration.UI_MODE_TYPE_TELEVISION
            resources.updateConfiguration(config, resources.displayMetrics)
        }
        if (!Prefs.getSetup(this)) {
            startAct(this, DisclaimerActivity::class.java)
        }else startAct(this, HomeActivity::class.java)
        // The splash is finished so pressing back from the next screen does not return to it.
        finish()
    }

}
