package com.briletra.settings

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextClock
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.briletra.common.Prefs
import com.briletra.home.HomeActivity
import com.briletra.player.R
import com.briletra.repository.models.ProfileUser
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.repository.startAct
import com.briletra.utils.MyUtils

class AddApiActivity : AppCompatActivity() {
    lateinit var databaseHandler: DatabaseHandler
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_add_playlist)
        findViewById<LinearLayout>(R.id.btn_back).setOnClickListener {
            onBackPressed()
        }
        // The screen is in update mode only when the extras decode to a user. The form is then
        // prefilled and the button relabelled.
        var isUpdate = false
        val user = ProfileUser.fromBundle(intent.extras)
        if (user != null) {
            findViewById<EditText>(R.id.et_name).setText(user.name)
            findViewById<EditText>(R.id.et_host_url).setText(user.hostUrl)
            findViewById<EditText>(R.id.et_user_name).setText(user.userName)
            findViewById<EditText>(R.id.et_password).setText(user.password)
            findViewById<TextView>(R.id.btn_positive).setText(R.string.update)
            isUpdate = true
        }
        databaseHandler = DatabaseHandler(this)
        findViewById<TextView>(R.id.btn_positive).setOnClickListener {
            val name = findViewById<EditText>(R.id.et_name).text.toString()
            val username = findViewById<EditText>(R.id.et_user_name).text.toString()
            val password = findViewById<EditText>(R.id.et_password).text.toString()
            val hostUrl = findViewById<EditText>(R.id.et_host_url).text.toString()
            // All four fields must be non-empty. Whitespace-only text still passes, because only
            // the length is checked.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(username) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(
                    hostUrl
                )
            ) {
                if (isUpdate) {
                    // `user!!` cannot fail here, because `isUpdate` is set only inside the `user
                    // != null` branch.
                    databaseHandler.updateUser(
                        ProfileUser(
                            user!!.id,
                            name,
                            hostUrl,
                            username,
                            password
                        ),
                        onSuccess = {
                            MyUtils.showToast(this, R.string.op_success)
                            startAct(this, MyPlaylists::class.java)
                            finish()
                        },
                        onFailure = {
                            MyUtils.showToast(this, R.string.op_failed)
                        }
                    )
                } else {
                    databaseHandler.insertUser(
                        ProfileUser(
                            0,
                            name,
                            hostUrl,
                            username,
                            password
                        ),
                        onSuccess = {
                            MyUtils.showToast(this, R.string.op_success)

                            if (it.isNotEmpty() && it.size == 1) {
                                // When the insert callback's list holds exactly one entry, that
                                // entry becomes the current user and home opens with
                                // `refresh_all`. Otherwise the playlist list opens.
                                Prefs.putCurrentUser(this, it[0])
                                val i = Intent(this, HomeActivity::class.java)
                                i.putExtra("refresh_all", true)
                                startActivity(i)
                                // `finishAffinity` closes this activity and the ones beneath it in
                                // the task, so Back cannot return to this form.
                                finishAffinity()
                            } else {
                                startAct(this, MyPlaylists::class.java)
                                finish()
                            }
                        },
                        onFailure = {
                            MyUtils.showToast(this, R.string.op_failed)
                        }
                    )
                }
            } else {
                MyUtils.showToast(this, R.string.please_fill_all_fields)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This is looked up on every resume, so the clock is set up again each time the screen
        // returns.
        val clock = findViewById<TextClock>(R.id.clock)
        MyUtils.setupClock(clock)
    }
}
