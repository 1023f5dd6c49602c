/*
 * Fills the yearly activation screen from Prefs: the next billing date, a date one year after it
 * and whether auto-renew is on. A stored next billing value of -1 skips every view update, so the
 * layout keeps its default text. Dates are formatted with the pattern stored in Prefs.
 */
package com.briletra.home

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.briletra.common.Prefs
import com.briletra.player.R
import com.briletra.utils.MyUtils

class YearlyActivationStatus : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yearly_activation_status)
        val context:Context = this
        val activation = Prefs.getActivation(context)
        val nextBilling = Prefs.getNextBilling(context)
        // one year in milliseconds
        val nextExpiry = 31556926000L + nextBilling
        val autoRenewBilling = Prefs.getAutoRenewBilling(context)
        // Returning here still leaves the layout that setContentView already set.
        if (nextBilling == -1L) return
        findViewById<TextView>(R.id.tv_next_billing).text = MyUtils.getDate(nextBilling, Prefs.getFormats(context))
        findViewById<TextView>(R.id.tv_is_trial).text = MyUtils.getDate(nextExpiry, Prefs.getFormats(context))
        findViewById<TextView>(R.id.tv_expiry).text =
            getString(if (autoRenewBilling) R.string.yes else R.string.no)
    }
}
