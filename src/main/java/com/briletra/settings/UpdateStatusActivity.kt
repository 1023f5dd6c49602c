/*
 * Shows two strings and an update notice taken from the launching intent's extras, with a button
 * that calls MyUtils.rateNow.
 */
package com.briletra.settings

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.briletra.player.R
import com.briletra.utils.MyUtils

class UpdateStatusActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_update_status)
        val cv = intent.getStringExtra("cv")
        findViewById<TextView>(R.id.tv_activation).text = cv
        val av = intent.getStringExtra("av")
        findViewById<TextView>(R.id.tv_status).text = av
        // A missing "yes" extra counts as false and selects updates_not_available; missing "cv" or
        // "av" extras leave their TextViews empty.
        val isNew = intent.getBooleanExtra("yes", false)
        val title: Int = if (isNew) R.string.update_available else R.string.updates_not_available
        findViewById<TextView>(R.id.tv_notice).text =
            getString(title)
        findViewById<TextView>(R.id.btn_positive).setOnClickListener { MyUtils.rateNow(this) }
    }
}
