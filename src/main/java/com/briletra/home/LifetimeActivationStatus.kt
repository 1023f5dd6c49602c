/*
 * Reads three activation flags from Prefs and either shows the lifetime activation status or
 * forwards to YearlyActivationStatus. When the general activation flag is false, nothing is read
 * into the views and the layout keeps its default text.
 */
package com.briletra.home

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.briletra.common.Prefs
import com.briletra.player.R
import com.briletra.repository.startAct

class LifetimeActivationStatus : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lifetime_activation_status)
        val context:Context = this
        val activationoneTime = Prefs.getActivationOneTime(context)
        val activation = Prefs.getActivation(context)
        val activationyearly = Prefs.getActivationYearly(context)

        if (activation) {
            // Yearly activation without a one-time purchase: hand over to the yearly screen and
            // close this one.
            if (!activationoneTime && activationyearly) {
                startAct(this, YearlyActivationStatus::class.java)
                finish()
            } else if (activationoneTime) {
                findViewById<TextView>(R.id.tv_activation).text = getString(R.string.life_time_activation)
                // This branch is only reached when activationoneTime is true, so the status always
                // resolves to R.string.active.
                findViewById<TextView>(R.id.tv_status).text = getString(if (activationoneTime) R.string.active else R.string.not_active)
            } else if (activationyearly) {
                startAct(this, YearlyActivationStatus::class.java)
                finish()
            }else{
                // Activation is set but neither type is, so the flag is cleared; the screen keeps
                // its default text.
                Prefs.putActivation(context,false)
            }
        }
    }
}
