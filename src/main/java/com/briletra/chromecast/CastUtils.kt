/*
 * Sets up Cast only on non-TV devices that have working Play services and a CastContext that can
 * be obtained. It also reads the state of the current Cast session. The status checks return false
 * whenever the context, session manager or session is null.
 */
package com.briletra.chromecast

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.briletra.utils.MyUtils

class CastUtils {

    companion object {

        fun setupCast(
            context: Context,
            onSuccess: (CastContext) -> Unit,
        ) {
            // The callback runs only when Cast is usable; otherwise the function does nothing.
            if (isCastApiAvailable(context)) {
                val sharedInstance = CastContext.getSharedInstance(context)
                onSuccess.invoke(sharedInstance)
            }
        }

        fun isConnecting(cC: CastContext?): Boolean {
            // apply runs only for a non-null session, so any missing link falls through to false.
            cC?.sessionManager?.currentCastSession?.apply {
                if (isConnecting) return true
            }
            return false
        }

        fun isConnected(cC: CastContext?): Boolean {
            cC?.sessionManager?.currentCastSession?.apply {
                if (isConnected) return true
            }
            return false
        }

        fun isPlayingConnected(cC: CastContext?): Boolean {
            cC?.sessionManager?.currentCastSession?.apply {
                // A null media client gives null, which is not equal to true, so the check reads
                // as not playing.
                if (remoteMediaClient?.isPlaying == true) return true
            }
            return false
        }

        private fun isCastApiAvailable(context: Context): Boolean {
            val noTv = !isTv(context)
            // The && short-circuits, so on a TV Play services is never queried.
            val isServicesUp = noTv &&
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
                        ConnectionResult.SUCCESS
            // getSharedInstance is still tried on a TV, but the result is false there, and an
            // exception also gives false.
            return try {
                CastContext.getSharedInstance(context)
                isServicesUp
            } catch (e: Exception) {
                false
            }
        }


        /**
         * Logs its result each time it is called.
         */
        fun isTv(context: Context): Boolean {
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                MyUtils.log("Running on a TV Device")
                return true
            } else {
                MyUtils.log("Running on a non-TV Device")
            }
            return false
        }

    }


}
