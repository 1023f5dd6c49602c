/*
 * Lets the user create the parental code. The positive button reads the password and its
 * confirmation and stops at the first empty field or on a mismatch. Otherwise it saves the code
 * with Prefs, opens ParentAuthenticateActivity and closes this screen. The clock is set up in
 * onResume, so it is set again each time the screen returns to the front.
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

class ParentAddPasswordActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_add_parent_code)

        findViewById<TextView>(R.id.btn_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.btn_positive).setOnClickListener {

            val password = findViewById<EditText>(R.id.et_password).text.toString()
            val confirmPassword = findViewById<EditText>(R.id.et_confirm_password).text.toString()

            // Each empty check marks only its own field and returns, so at most one field shows
            // the required error per tap.
            if (TextUtils.isEmpty(password)) {
                findViewById<EditText>(R.id.et_password).error = getString(R.string.required)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(confirmPassword)) {
                findViewById<EditText>(R.id.et_confirm_password).error = getString(R.string.required)
                return@setOnClickListener
            }
            if (password != confirmPassword) {
                MyUtils.showToast(this, R.string.passwords_do_not_match)
                return@setOnClickListener
            } else if (password == confirmPassword) {
                // The code is saved before the next screen starts, so ParentAuthenticateActivity
                // finds it when it reads the stored code in its onCreate.
                Prefs.putParentCode(this, password)
                startAct(this, ParentAuthenticateActivity::class.java)
                finish()
            }
        }
        findViewById<TextView>(R.id.btn_negative).setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        val clock = findViewById<TextClock>(R.id.clock)
        MyUtils.setupClock(clock)
    }
}
