/*
 * Lists saved playlist profiles from DatabaseHandler and lets the user switch to one, edit it,
 * delete it or add a new one. Every onResume reloads the list on an IO coroutine and passes it,
 * with the current user, to UsersAdapter on the main thread. Switching stores the profile and
 * restarts at HomeActivity. Deleting the active profile clears it and restarts at SplashActivity,
 * while deleting any other profile only recreates this screen.
 */
package com.briletra.settings

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextClock
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.briletra.common.Prefs
import com.briletra.home.HomeActivity
import com.briletra.home.SplashActivity
import com.briletra.player.R
import com.briletra.repository.models.ProfileUser
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.repository.startAct
import com.briletra.utils.MyUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyPlaylists : AppCompatActivity() {

    /**
     * Assigned in onCreate, which runs before the first onResume calls refresh.
     */
    lateinit var databaseHandler: DatabaseHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_my_playlists)

        findViewById<LinearLayout>(R.id.btn_back).setOnClickListener {
            onBackPressed()
        }

        val context = this
        // Read once at creation. The delete and edit handlers compare against this snapshot, not
        // the latest stored user.
        val current = UserHelper.getCurrentUser(context)
        databaseHandler = DatabaseHandler(context)

        findViewById<RecyclerView>(R.id.recycler_view).also {
            it.adapter = usersAdapter
            it.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        usersAdapter.userListener = object : UserListener{
            override fun onPlaylistSelected(playlist: ProfileUser) {
                Prefs.putCurrentUser(this@MyPlaylists, playlist)
                val intent = Intent(this@MyPlaylists, HomeActivity::class.java)
                // HomeActivity receives refresh_all set to true, and finishAffinity then closes
                // this activity and the earlier ones in the task.
                intent.putExtra("refresh_all", true)
                startActivity(intent)
                finishAffinity()
            }

            override fun onDeleteClick(playlist: ProfileUser) {
                MyUtils.popup(
                    this@MyPlaylists,
                    getString(R.string.confirm_playlist_delete),
                    null,
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    {
                        databaseHandler.deleteUser(playlist)
                        // Deleting the active profile clears the stored user and, after one
                        // second, starts SplashActivity in a new task. Deleting any other profile
                        // only recreates this screen, and its onResume reloads the list.
                        if(current.id == playlist.id){
                            //he deleted the currently selected
                            Prefs.putCurrentUser(this@MyPlaylists, null)
                            Handler(Looper.getMainLooper()).postDelayed({
                                val intent = Intent(this@MyPlaylists, SplashActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                                finishAffinity()
                            },1000)
                        }else{
                            //he deleted and extra, we can just restart the current activity to reflect changes
                            recreate()
                        }
                    },
                    { })
            }

            override fun onEditClick(playlist: ProfileUser) {
                val intent = Intent(this@MyPlaylists, AddApiActivity::class.java)
                intent.putExtras(playlist.toBundle())
                startActivity(intent)
                // Editing the active profile finishes the whole task after the editor is launched.
                // Otherwise this screen stays beneath the editor and refreshes in onResume when
                // the user comes back.
                if(current.id == playlist.id){
                    MyUtils.log("editing currently selected playlist")
                    finishAffinity()
                }else{
                    MyUtils.log("editing an extra")
                }
            }
        }

        findViewById<TextView>(R.id.btn_new_playlist).setOnClickListener {
            startAct(AddApiActivity::class.java)
        }
        findViewById<TextView>(R.id.btn_new_playlist_m3u).setOnClickListener {
            startAct(AddM3UActivity::class.java)
        }
    }

    /**
     * Created with the activity object, so it already exists when onCreate attaches it and sets
     * its listener.
     */
    val usersAdapter = UsersAdapter()

    fun refresh(){
        // The database read runs on Dispatchers.IO, and the adapter update switches back to Main
        // because views must be changed on the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val users = databaseHandler.getUsers()
            withContext(Dispatchers.Main){
                setList(users)
            }
        }
    }

    private fun setList(users: ArrayList<ProfileUser>) {
        // The current user is read again here, so the highlight follows the latest stored choice.
        // Focus moves to the list only when it has rows.
        usersAdapter.setList(users, UserHelper.getCurrentUser(this))

        if (users.isNotEmpty()) {
            findViewById<RecyclerView>(R.id.recycler_view).requestFocus()
        }
    }

    override fun onResume() {
        super.onResume()
        refresh()
        val clock = findViewById<TextClock>(R.id.clock)
        MyUtils.setupClock(clock)
    }
}
