/*
 * Base activity for player screens that turns five custom broadcast actions into overridable
 * transport hooks. onCreate builds one immutable broadcast PendingIntent per action for subclasses
 * to hand out, and it resolves two app-specific subtitle folders. The shared receiver maps each
 * incoming action to previous, rewind, toggle, forward or next, and these do nothing until a
 * subclass overrides them. The receiver is registered on the first onResume and unregistered in
 * onDestroy.
 */
package com.briletra.common

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.briletra.utils.MyUtils
import java.io.File

open class PlayerBaseActivity : AppCompatActivity() {

    /**
     * These are assigned in onCreate, and reading any of them earlier throws because they are
     * lateinit.
     */
    open lateinit var pRew: PendingIntent
    open lateinit var pPrev: PendingIntent
    open lateinit var pNext: PendingIntent
    open lateinit var pToggle: PendingIntent
    open lateinit var pffw: PendingIntent
    var movieSubsLang1Folder: File? = null
    var movieSubsLang2Folder: File? = null
    private var receiverRegistered = false

    open fun previous() {}
    open fun rewind() {}
    open fun toggle() {}
    open fun forward() {}
    open fun next() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each PendingIntent gets its own request code, from 1 to 5, and an intent that carries
        // only the matching action.
        pRew = PendingIntent.getBroadcast(
            this, 1,
            Intent(ACTION_REWIND), MyUtils.immutable
        )
        pPrev = PendingIntent.getBroadcast(
            this, 2,
            Intent(ACTION_PREVIOUS), MyUtils.immutable
        )
        pToggle = PendingIntent.getBroadcast(
            this, 3,
            Intent(ACTION_TOGGLE), MyUtils.immutable
        )
        pNext = PendingIntent.getBroadcast(
            this, 4,
            Intent(ACTION_NEXT), MyUtils.immutable
        )
        pffw = PendingIntent.getBroadcast(
            this, 5,
            Intent(ACTION_FORWARD), MyUtils.immutable
        )
        // Nullable because getExternalFilesDir returns null when shared storage is unavailable.
        movieSubsLang1Folder = getExternalFilesDir("movies_subs_lang1")
        movieSubsLang2Folder = getExternalFilesDir("movies_subs_lang2")
    }

    val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            MyUtils.log("onReceive " + intent?.action)
            // A null intent, or an action outside the five, is only logged.
            when (intent?.action) {
                ACTION_NEXT -> next()
                ACTION_PREVIOUS -> previous()
                ACTION_TOGGLE -> toggle()
                ACTION_FORWARD -> forward()
                ACTION_REWIND -> rewind()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is never cleared, so later resumes skip registration and the receiver stays
        // active while the activity is paused.
        if (receiverRegistered) return
        //register broadcast
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_REWIND)
        intentFilter.addAction(ACTION_PREVIOUS)
        intentFilter.addAction(ACTION_TOGGLE)
        intentFilter.addAction(ACTION_NEXT)
        intentFilter.addAction(ACTION_FORWARD)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            // Not exported, so only broadcasts from this app, such as the PendingIntents above,
            // reach it.
            registerReceiver(receiver, intentFilter, RECEIVER_NOT_EXPORTED)
        else registerReceiver(receiver, intentFilter)
        receiverRegistered = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // unregisterReceiver throws if the receiver was never registered, for example when the
        // activity is destroyed before its first resume.
        runCatching {
            unregisterReceiver(receiver)
        }
    }

    companion object {
        /**
         * Each string must match between its PendingIntent and the intent filter for a press to
         * reach its hook.
         */
        const val ACTION_REWIND = "com.briletra.rewind"
        const val ACTION_PREVIOUS = "com.briletra.previous"
        const val ACTION_TOGGLE = "com.briletra.toggle"
        const val ACTION_NEXT = "com.briletra.next"
        const val ACTION_FORWARD = "com.briletra.forward"
    }
}
