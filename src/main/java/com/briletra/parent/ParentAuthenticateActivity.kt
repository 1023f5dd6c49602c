/*
 * Checks the parental code before opening ParentControlActivity. The stored code is read once in
 * onCreate and compared with the typed text each time the positive button is pressed. When no code
 * is stored, this screen opens ParentAddPasswordActivity and closes, so a code is set first.
 */
package com.briletra.parent

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextClock
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.briletra.common.Prefs
import com.briletra.player.R
import com.briletra.repository.startAct
import com.briletra.utils.MyUtils

class ParentAuthenticateActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.setting_authenticate_parent)


        findViewById<TextView>(R.id.btn_back).setOnClickListener { onBackPressed() }
        // Read only once, so a code changed while this screen stays open is not seen until the
        // screen is created again.
        val parentCode = Prefs.getParentCode(this)

        findViewById<TextView>(R.id.btn_positive).setOnClickListener {
            val password = findViewById<EditText>(R.id.et_password).text.toString()
            if (password == parentCode) {
                startAct(this, ParentControlActivity::class.java)
                finish()
            } else {
                // A wrong entry keeps the screen open and only marks the field, so the user can
                // try again.
                findViewById<EditText>(R.id.et_password).error = getString(R.string.wrong)
            }
        }

        // No code stored yet: let the user create one first
        if (TextUtils.isEmpty(parentCode)) {
            startAct(this, ParentAddPasswordActivity::class.java)
            finish()
        }


    }

    override fun onResume() {
        super.onResume()
        val clock = findViewById<TextClock>(R.id.clock)
        MyUtils.setupClock(clock)
    }
}
