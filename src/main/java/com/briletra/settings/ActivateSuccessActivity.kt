/*
 * Shows the activation-success screen; tapping the positive button first stores activation as true
 * through Prefs and then opens HomeActivity, so the flag is written before the home screen starts.
 */
package com.briletra.settings

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.briletra.common.Prefs
import com.briletra.home.HomeActivity
import com.briletra.player.R
import com.briletra.repository.startAct

class ActivateSuccessActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_activation_successful)
        findViewById<TextView>(R.id.btn_positive).setOnClickListener {
            Prefs.putActivation(this, true)
            startAct(this, HomeActivity::class.java)
        }
    }

}
