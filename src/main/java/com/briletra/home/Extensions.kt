/*
 * Small Kotlin extensions for activities, fragments and contexts: short toasts, soft-keyboard show
 * and hide, plain-action broadcasts, toggling full-screen system bars, and turning a YouTube
 * player quality into a display label. The @JvmName top-level wrappers let Java code call the same
 * helpers as static methods that take the receiver as the first argument.
 */
package com.briletra.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants

fun Activity.toast(msg: String?) {
    // A null message is skipped silently instead of showing an empty toast.
    if (msg == null) return
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

}

fun Fragment.showKeyboard() {
    // When the fragment has no context, for example when it is not attached, the whole call does
    // nothing.
    context?.let { ctx ->
        ContextCompat.getSystemService(ctx, InputMethodManager::class.java)
    }?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

fun Fragment.closeKeyboard() {
    val imm = context?.let { ctx ->
        ContextCompat.getSystemService(ctx, InputMethodManager::class.java)
    }
    // Uses the window token of the fragment's root view. A null view gives a null token.
    imm?.hideSoftInputFromWindow(view?.windowToken, 0)
}

fun Activity.closeKeyboard() {
    val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)
    // Hides the keyboard using the token of the currently focused view. If nothing has focus, the
    // token is null.
    imm?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
}

/**
 * The renaming is needed because both this wrapper and the extension above compile to a static
 * closeKeyboard(Activity) method, which would clash on the JVM.
 */
@JvmName("closeKeyboardOf")
fun closeKeyboard(activity: Activity) = activity.closeKeyboard()

fun Context.sendBro(action: String) {
    sendBroadcast(Intent(action))
}

@JvmName("sendBroOf")
fun sendBro(context: Context, action: String) = context.sendBro(action)

fun Activity.enterFullScreen(mainContainer: View) {
    // Lets content draw behind the system bars. The bars are then hidden, and a swipe shows them
    // only temporarily.
    WindowCompat.setDecorFitsSystemWindows(this.window, false)

    WindowInsetsControllerCompat(this.window, mainContainer).let { controller ->
        controller.hide(WindowInsetsCompat.Type.systemBars())
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

    }
}

@JvmName("enterFullScreenOf")
fun enterFullScreen(activity: Activity, mainContainer: View) = activity.enterFullScreen(mainContainer)

fun Activity.exitFullScreen(mainContainer: View) {
    // Restores normal layout inside the system bars, undoing the setting made by enterFullScreen.
    WindowCompat.setDecorFitsSystemWindows(this.window, true)
    WindowInsetsControllerCompat(this.window, mainContainer).let { controller ->
        controller.show(WindowInsetsCompat.Type.systemBars())

    }
}

fun Fragment.toast(msg: String?){
    if (msg != null) {
        context?.let { ctx ->
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * UNKNOWN and DEFAULT map to an empty label. Because this when is an exhaustive expression over
 * the enum, a new quality constant causes a compile error until it is mapped here.
 */
fun PlayerConstants.PlaybackQuality.toQualityString(): String {
    return when (this) {
        PlayerConstants.PlaybackQuality.UNKNOWN -> ""
        PlayerConstants.PlaybackQuality.SMALL -> "144P"
        PlayerConstants.PlaybackQuality.MEDIUM -> "360P"
        PlayerConstants.PlaybackQuality.LARGE -> "480P"
        PlayerConstants.PlaybackQuality.HD720 -> "HD 720P"
        PlayerConstants.PlaybackQuality.HD1080 -> "HD 1080P"
        PlayerConstants.PlaybackQuality.HIGH_RES -> "HD"
        PlayerConstants.PlaybackQuality.DEFAULT -> ""
    }
}
