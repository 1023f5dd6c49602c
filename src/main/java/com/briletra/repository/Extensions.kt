/*
 * Adds Kotlin helpers over Retrofit and Android. A lambda-based enqueue folds success, HTTP errors
 * and failures into one (response, throwable) callback. Other helpers cover toasts and starting
 * activities from an Activity or a Fragment, plus a popup that opens AddApiActivity with the
 * current user's data. Top-level twins marked with @JvmName give Java a static entry point without
 * clashing with the extensions' JVM signatures.
 */
package com.briletra.repository

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.briletra.player.R
import com.briletra.settings.AddApiActivity
import com.briletra.settings.UserHelper
import com.briletra.utils.MyUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun <T> Call<T?>.enqueue(function: (Response<T?>?, Throwable?) -> Unit) {
    return this.enqueue(object : Callback<T?> {
        override fun onResponse(call: Call<T?>, response: Response<T?>) {
            // This yields three outcomes. A 2xx response with a body gives (response, null); a
            // non-2xx response or a null body gives (null, null); a network or conversion failure
            // gives (null, t). So (null, null) means the server answered but gave nothing usable.
            if (response.isSuccessful && response.body() != null) {
                function.invoke(
                    response, null
                )
            } else {
                function.invoke(
                    null, null
                )
            }
        }

        override fun onFailure(call: Call<T?>, t: Throwable) {
            function.invoke(
                null, t
            )
        }
    })
}

/**
 * If call is null, nothing is enqueued and function is never invoked.
 */
fun <T> enqueue(call: Call<T?>?, function: (Response<T?>?, Throwable?) -> Unit) = call?.enqueue(function)




fun Fragment.showErrorToast() {
    // Any Throwable from showing the toast is swallowed, so this never throws to its caller.
    try {
        MyUtils.showToast(context, R.string.error)
    } catch (e: Throwable) {

    }
}

fun Activity.showErrorToast() {
    try {
        MyUtils.showToast(this, R.string.error)
    } catch (e: Throwable) {

    }
}

fun Fragment.showToast(resourceId: Int) {
    // Unlike showErrorToast, this passes the fragment's possibly null context straight through,
    // with no catch.
    MyUtils.showToast(context, resourceId)
}

fun Activity.showToast(resourceId: Int) {
    MyUtils.showToast(this, resourceId)
}

/**
 * The extension Activity.showToast(Int) compiles to a static showToast(Activity, int), so this
 * twin needs a different JVM name to avoid a signature clash.
 */
@JvmName("showToastOf")
fun showToast(activity: Activity, resourceId: Int) = activity.showToast(resourceId)

fun Fragment.showToast(msg: String) {
    MyUtils.showToast(context, msg)
}

fun Activity.showToast(msg: String) {
    MyUtils.showToast(this, msg)
}


fun Activity.updateUser() {
    // Launching on Dispatchers.Main lets a background thread call this, because the popup has to
    // be built on the UI thread.
    CoroutineScope(Dispatchers.Main).launch {
        MyUtils.infoPopup(this@updateUser,
            null,
            getString(R.string.user_not_valid),
            getString(R.string.update)
        ) { view ->
            val intent = Intent(this@updateUser, AddApiActivity::class.java)
            // The current user's bundle goes into the extras, so AddApiActivity receives the user
            // being updated.
            intent.putExtras(UserHelper.getCurrentUser(this@updateUser).toBundle())
            startActivity(intent)
        }
    }
}

@JvmName("updateUserOf")
fun updateUser(activity: Activity) = activity.updateUser()


fun <T> Activity.startAct(
    activityToStart: Class<T>
) {
    MyUtils.log("startAct extensions fuction..")
    this.startActivity(Intent(this, activityToStart))
}

@JvmName("startActOf")
fun <T> startAct(activity: Activity, activityToStart: Class<T>) = activity.startAct(activityToStart)

fun <T> Fragment.startAct(
    activityToStart: Class<T>
) {
    MyUtils.log("startAct extensions fuction..")
    // With no context, as before the fragment is attached, no activity starts and nothing is
    // reported.
    context?.let { ctx ->
        startActivity(Intent(ctx, activityToStart))
    }

}
