/*
 * Shows the IPTV provider account status for the current profile. onCreate loads the user, shows a
 * loading dialog that cannot be cancelled, starts a first refresh and separately fetches a notice
 * message into a text view. refresh runs a blocking request on an IO coroutine, parses the JSON
 * with Gson, then switches to the main thread to fill the views and dismiss the dialog. A
 * non-success response or any non-cancellation error goes to onFailure instead. The coroutine
 * scope lives as long as the activity and is cancelled in onDestroy.
 */
package com.briletra.home

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.briletra.player.R
import com.briletra.profiles.IptvUser
import com.briletra.repository.RetrofitClient
import com.briletra.repository.enqueue
import com.briletra.repository.models.ProfileUser
import com.briletra.repository.updateUser
import com.briletra.settings.UserHelper
import com.briletra.utils.MyUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

class IptvProviderActivity : AppCompatActivity() {

    /**
     * Becomes false after the first successful refresh, so the "refreshed" toast appears only for
     * later refreshes.
     */
    var isFirstTime = true

    /**
     * Loading dialog: shown once in onCreate, then dismissed on success, on failure and again in
     * onDestroy.
     */
    lateinit var pd: Dialog
    lateinit var user :ProfileUser
    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope for later ones, and the IO
     * dispatcher allows the blocking execute call.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_iptv_provider_status_new)
        // Must be assigned before refresh, which reads hostUrl, credentials and name from it.
        user = UserHelper.getCurrentUser(this)
        pd = Dialog(this)
        val v = layoutInflater.inflate(R.layout.dialog_loading, null, false)
        // Because the dialog is not cancellable, this button is the only way out while loading; it
        // closes both the dialog and the activity.
        v.findViewById<View>(com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_negative).setOnClickListener { v1: View? ->
            pd.dismiss()
            finish()
        }
        pd.setContentView(v)
        pd.setCancelable(false)
        pd.create()
        pd.show()
        // The first load runs here; each later tap on btn_refresh launches another coroutine in
        // the same scope.
        refresh()
        findViewById<TextView>(R.id.btn_refresh).setOnClickListener { v:View -> refresh() }

        //message
        enqueue(
                RetrofitClient.api.getString("https://notice-board.example/settings/get_notif.php")
        ) { response, t ->
            if (response != null && response.isSuccessful && response.body() != null) {
                // A body that is not valid JSON or has no "message" key is swallowed, leaving
                // textView25 unchanged; the message is rendered as HTML.
                try {
                    val `object` = JSONObject(response.body())
                    val link = `object`.getString("message")
                    findViewById<TextView>(R.id.textView25).setText(Html.fromHtml(link))
                } catch (e: Throwable) {
                }
            }
        }

    }


    //checkPlaylist
    fun refresh() {
        scope.launch {
            try {
                // The query string comes from credentials() and is appended to the profile's host
                // URL after the player_api.php path.
                val url = user.hostUrl + "/player_api.php?" + user.credentials()
                val call = RetrofitClient.getApi().getString(url)
                // execute blocks the calling thread, which is why this runs on Dispatchers.IO.
                val response: Response<String?> = call.execute()
                if (response.isSuccessful()) {
                    val res = response.body()
                    val ipTvUser: IptvUser = Gson()
                            .fromJson(res, IptvUser::class.java)
                    // Views may only be touched on the main thread, so all UI updates happen
                    // inside this block.
                    withContext(Dispatchers.Main) {

                        pd.dismiss()
                        val userInfo = ipTvUser.user_info
                        val serverInfo = ipTvUser.server_info

                        //update ui now
                        findViewById<TextView>(R.id.tv_name).setText(user!!.name)
                        findViewById<TextView>(R.id.tv_username).setText(userInfo.username)
                        findViewById<TextView>(R.id.tv_playlist_status).setText(userInfo.status)
                        // Any status other than "active", in any letter case, gets a red
                        // background.
                        if (!userInfo.status.equals("active", ignoreCase = true)) findViewById<TextView>(R.id.tv_playlist_status).setBackgroundColor(Color.RED)
                        // exp_date holds seconds as a string; multiplying by 1000 gives
                        // milliseconds, for example "1700000000" becomes 1700000000000. A null
                        // value stays null.
                        val expDate = userInfo.exp_date?.toLong()?.times(1000L)
                        findViewById<TextView>(R.id.tv_expiry).setText(MyUtils.getDate(expDate, "MMM dd, yyyy"))
                        // Only the exact string "0" shows "No"; any other value, null included,
                        // shows "Yes".
                        findViewById<TextView>(R.id.tv_is_trial).setText(if (userInfo.is_trial == "0") "No" else "Yes")
                        findViewById<TextView>(R.id.tv_action_cons).setText(userInfo.active_cons)
                        //check types
                        val createdAt = userInfo.created_at?.toLong()?.times(1000L)
                        findViewById<TextView>(R.id.tv_created_on).setText(MyUtils.getDate(createdAt, "MMM dd, yyyy"))

                        //check types
                        findViewById<TextView>(R.id.tv_max_cons).setText(userInfo.max_connections)
                        findViewById<ScrollView>(R.id.scroll_view).visibility = View.VISIBLE
                        if (!isFirstTime) MyUtils.showToast(this@IptvProviderActivity, getString(R.string.refreshed))
                        isFirstTime = false
                    }
                } else {
                    // the request URL carries the credentials, so only the status code is logged
                    MyUtils.log("response not successfull ${response.code()}")
                    // onFailure dismisses the dialog, so it has to run on the main thread.
                    withContext(Dispatchers.Main) { onFailure() }
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown so that scope.cancel() in onDestroy ends the coroutine
                // instead of being handled as an error.
                if (e is CancellationException) throw e
                MyUtils.showToast(this@IptvProviderActivity, R.string.error)
                withContext(Dispatchers.Main) { onFailure() }
            }
        }
    }

    /**
     * Called on the main thread after a failed refresh: closes the loading dialog, then hands the
     * activity to updateUser.
     */
    fun onFailure() {
        pd.dismiss()
        updateUser(this)
    }

    override fun onDestroy() {
        // Cancels any running refresh coroutines so they stop at their next suspension point
        // instead of updating a destroyed activity.
        scope.cancel()
        try {
            // Anything dismiss throws, an uninitialized pd included, is ignored so super.onDestroy
            // still runs.
            pd.dismiss()
        } catch (ignored: Throwable) {
        }
        super.onDestroy()
    }
}
