/*
 * Offers two ways to add a source, opening AddApiActivity or AddM3UActivity through startAct.
 */
package com.briletra.settings

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.briletra.player.R
import com.briletra.repository.startAct

class WelcomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_welcome)
        findViewById<TextView>(R.id.btn_apis).setOnClickListener {
            startAct(this, AddApiActivity::class.java)
            // Finishing removes this screen from the back stack, so leaving the add screen does
            // not return here.
            finish()
        }
        findViewById<TextView>(R.id.btn_m3u).setOnClickListener {
            startAct(this, AddM3UActivity::class.java)
            finish()
        }
    }
}
