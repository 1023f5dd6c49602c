/*
 * Takes a display name and a get.php-style M3U URL, pulls the server base, username and password
 * out of that URL, and saves them as a new ProfileUser. Validation is only a substring check for
 * the presence of get.php, username and password. Any parsing problem, such as too few path
 * segments or a parameter without '=', throws inside the try and ends in the failure toast instead
 * of a crash.
 */
package com.briletra.settings

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.briletra.player.R
import com.briletra.repository.models.ProfileUser
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.repository.startAct
import com.briletra.utils.MyUtils

class AddM3UActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_m3u)
        findViewById<TextView>(R.id.btn_negative).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.btn_positive).setOnClickListener {
            val name = findViewById<EditText>(R.id.et_name).text.toString()
            val url = findViewById<EditText>(R.id.et_m3u_url).text.toString()
            if (TextUtils.isEmpty(name)) {
                MyUtils.showToast(this, R.string.enter_your_name)
            } else {
                // Only presence is checked, not position, so the word username anywhere in the URL
                // satisfies hasUsername.
                val hasGetPhp = "get\\.php".toRegex().containsMatchIn(url)
                val hasUsername = "username".toRegex().containsMatchIn(url)
                val hasPassword = "password".toRegex().containsMatchIn(url)
                if (hasGetPhp && hasUsername && hasPassword) {
                        try {
                            val parts = url.split("/")
                            val base = parts[0] + "//" + parts[2]
                            MyUtils.log("base $base")

                            // query string starting at the username parameter
                            val query = parts[3].substring(parts[3].indexOf("username"))

                            val params = query.split("&")
                            var username = ""
                            var password = ""
                            // For each name, the last parameter containing it wins.
                            for (param in params) {
                                if ("password".toRegex().containsMatchIn(param)) {
                                    password = param
                                }

                                if ("username".toRegex().containsMatchIn(param)) {
                                    username = param
                                }
                            }

                            // A parameter like username=a yields a; if no parameter matched, the
                            // value is still empty, split returns a single element and [1] throws
                            // into the catch.
                            username = username.split("=")[1]
                            password = password.split("=")[1]

                            val user = ProfileUser(0, name, base, username, password)
                            // On success the playlist list opens and this screen finishes; on
                            // failure the user stays on the form.
                            DatabaseHandler(this).insertUser(user, {
                                MyUtils.showToast(this, R.string.op_success)

                                startAct(this, MyPlaylists::class.java)
                                finish()
                            }, {

                                MyUtils.showToast(this, R.string.op_failed)
                            })
                        } catch (e: Throwable) {
                            MyUtils.showToast(this, R.string.op_failed)
                            MyUtils.log("errr ${e.message}")
                        }

                } else {
                    MyUtils.showToast(this, R.string.url_not_valid)
                }
            }
        }
    }
}
