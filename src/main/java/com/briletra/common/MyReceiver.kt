/*
 * Broadcast receiver that passes each broadcast's context and intent to the function given at
 * construction.
 */
package com.briletra.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class MyReceiver(var _onReceive: (Context, Intent) -> Unit)
    : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        _onReceive(context, intent)
    }

}
