/*
 * Lets the user set a VPN source either as a typed URL or as a picked zip document, and both
 * routes store a string through Prefs.putVPN. The radio group switches between the URL field and
 * the choose button, and the URL option is checked at startup. refresh() reads the stored value
 * back and shows it in the current box, hiding that box when nothing is stored.
 */
package com.briletra.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.briletra.common.Prefs
import com.briletra.player.R

class AddVpnActivity : AppCompatActivity() {
    /**
     * Request code passed to startActivityForResult and checked again in onActivityResult.
     */
    val REQUEST = 89
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_add_vpn)
        findViewById<TextView>(R.id.btn_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == com.alliptvplayernew.alliptvplayeriptvbox.R.id.rb_from_url) {
                findViewById<EditText>(R.id.et_url).visibility = View.VISIBLE
                findViewById<TextView>(R.id.btn_choose).visibility = View.GONE
            }

            if (checkedId == R.id.rb_from_file) {
                findViewById<EditText>(R.id.et_url).visibility = View.GONE
                findViewById<TextView>(R.id.btn_choose).visibility = View.VISIBLE
            }
        }
        // Set after the listener is registered, so the group reports this initial check to it.
        findViewById<RadioButton>(R.id.rb_from_url).isChecked = true

        refresh()

        findViewById<EditText>(R.id.et_url).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Text longer than seven characters is saved on every edit, so eight characters
                // are stored and seven are not. refresh() is not called here, so the current box
                // keeps showing the earlier value.
                if (s.toString().length>7) {
                    Prefs.putVPN(this@AddVpnActivity, s.toString())
                }
            }
        })

        findViewById<TextView>(R.id.btn_choose).setOnClickListener {
            // The system document picker is limited to the application/zip MIME type.
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            intent.type = "application/zip"
            startActivityForResult(intent, REQUEST)
        }

    }

    fun refresh() {
        val vpn = Prefs.getVPN(this)

        // The box is hidden whenever getVPN returns null.
        findViewById<LinearLayout>(R.id.current_container).visibility =
            if (vpn!=null) View.VISIBLE else View.GONE

        findViewById<EditText>(R.id.et_current).setText(vpn)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST) {
            // A cancelled pick or a missing URI leaves the stored value unchanged; otherwise the
            // document URI string is saved and shown.
            if (resultCode == Activity.RESULT_OK && data != null && data.data != null) {
                Prefs.putVPN(this, data.data.toString())
                refresh()
            }
        }
    }

}
