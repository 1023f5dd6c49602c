/*
 * Shows the archived programmes of one live stream as day tabs in a ViewPager. onCreate opens a
 * non-cancelable loading dialog, loads the current user and reads the stream from the intent
 * extras. refresh then fetches the stream's EPG table on an IO coroutine, keeps the archived
 * entries and cuts them into per-day runs. onSeparated runs on the main thread, turns each run
 * into a tab fragment with its own programmes adapter and dismisses the dialog. The cast context
 * that onResume obtains is copied into each adapter when the tabs are built.
 */
package com.briletra.catchup

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.cast.framework.CastContext
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.briletra.chromecast.CastUtils
import com.briletra.parent.ModelFrag
import com.briletra.parent.TabPagerAdapter
import com.briletra.player.R
import com.briletra.repository.RetrofitClient
import com.briletra.repository.models.LiveTvStream
import com.briletra.repository.models.ProfileUser
import com.briletra.repository.models.epg.Epg_listings
import com.briletra.repository.models.epg.ShortEpg
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.settings.UserHelper
import com.briletra.utils.MyUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.IOException
import kotlinx.coroutines.withContext

class CatchupProgrammesActivity : AppCompatActivity() {
    lateinit var databaseHandler: DatabaseHandler
    lateinit var user: ProfileUser
    var pd: Dialog? = null
    var mCastContext: CastContext? = null
    private var refreshJob: Job? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_catchup_programmes)
        findViewById<LinearLayout>(R.id.btn_back).setOnClickListener { onBackPressed() }
        pd = Dialog(this)
        val view = layoutInflater.inflate(R.layout.dialog_loading, null, false)
        // The dialog cannot be cancelled, so this button is the only way out while loading, and it
        // also closes the activity.
        view.findViewById<View>(com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_negative).setOnClickListener {
            pd?.dismiss()
            finish()
        }
        pd?.setContentView(view)
        pd?.setCancelable(false)
        pd?.create()
        pd?.show()
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById(R.id.view_pager))
        databaseHandler = DatabaseHandler(this)
        // user must be set before refresh runs below, because the request URL is built from it.
        user = UserHelper.getCurrentUser(this)

        // load the programmes of the stream passed in the intent extras
        LiveTvStream.fromBundle(intent.extras)?.let { refresh(it) }
    }

    fun refresh(liveTvStream: LiveTvStream) {
        refreshJob = CoroutineScope(Dispatchers.IO).launch {
            //get the full epg table of the stream
            val url = user.hostUrl + "/player_api.php?" + user.credentials() +
                    "&action=get_simple_data_table&stream_id=" + liveTvStream.stream_id
            // The logged URL masks the password, while the real request uses user.credentials().
            MyUtils.log(
                user.hostUrl + "/player_api.php?username=" + user.userName +
                        "&password=***&action=get_simple_data_table&stream_id=" + liveTvStream.stream_id
            )
            // execute runs the request synchronously on this IO thread. A network failure or an
            // unsuccessful response just ends the coroutine and leaves the dialog showing.
            val call = try {
                RetrofitClient.getApi().getString(url).execute()
            } catch (e: IOException) {
                MyUtils.log("request failed")
                return@launch
            }
            if (!call.isSuccessful || call.body() == null) {
                MyUtils.log("response is not successfull")
                return@launch
            }

            val resp = call.body()
            val shortEpg =
                Gson().fromJson<ShortEpg>(resp.toString(), ShortEpg::class.java)

            val onlyWithArchive: ArrayList<Epg_listings> = ArrayList(4)

            System.currentTimeMillis()
            for (i in shortEpg.epg_listings) {
                // A missing has_archive counts as 0, so only entries that report an archive are
                // kept.
                if ((i.has_archive ?: 0) > 0) {
                    onlyWithArchive.add(i)
                }
            }

            // indexes where the day of the programme start changes
            val indexList: ArrayList<Int> = ArrayList()
            // Consecutive entries are compared by the first 10 characters of start. The last entry
            // has no successor, so its lookup throws and the catch skips it.
            for ((index, epgListing) in onlyWithArchive.withIndex()) {
                try {
                    val epgListing2 = onlyWithArchive[index + 1]
                    if (epgListing.start!!.substring(0, 10) != epgListing2.start!!.substring(
                            0,
                            10
                        )
                    ) {
                        indexList.add(index + 1)
                    }
                } catch (e: Throwable) {
                }

            }
            val listOfLists: ArrayList<List<Epg_listings>> = ArrayList()
            var prev = 0
            // The list size closes the final run. For example, six entries with start prefixes
            // A,A,B,B,B,C give indexList [2,5,6] and the runs [0,2), [2,5) and [5,6). With no
            // entries the list is just [0], which gives one empty run.
            indexList.add(onlyWithArchive.size)
            for (index in indexList) {
                // subList returns views backed by onlyWithArchive, and the adapters copy them into
                // fresh lists.
                listOfLists.add(
                    onlyWithArchive.subList(
                        prev, index
                    )
                )
                prev = index
            }
            withContext(Dispatchers.Main) {
                onSeparated(listOfLists, liveTvStream)
            }

        }
    }

    internal fun onSeparated(
        listOfLists: java.util.ArrayList<List<Epg_listings>>,
        liveTvStream: LiveTvStream
    ) {
        val modelFragList = ArrayList<ModelFrag>()
        for (e in listOfLists) {
            // Empty runs, such as the one produced when no entry has an archive, get no tab.
            if (e.isEmpty()) continue
            val tabName = MyUtils.formatTabName(e[0].start!!.substring(0, 10))
            val adapter = CatchupProgramsAdapter().apply {
                // The cast context is copied at this moment, so if onResume's callback arrives
                // later, this adapter keeps the earlier value.
                mCastContext = this@CatchupProgrammesActivity.mCastContext
                setList(
                    ArrayList<Epg_listings>().also { mainList ->
                        mainList.addAll(e)
                    },
                    liveTvStream
                )
            }
            val tabView: Fragment = CatchupProgramsFragment(adapter)
            modelFragList.add(ModelFrag(tabName, R.drawable.ic_tv, tabView))
        }
        val adapter = TabPagerAdapter(
            supportFragmentManager,
            modelFragList
        )
        findViewById<ViewPager>(R.id.view_pager).adapter = adapter
        findViewById<ViewPager>(R.id.view_pager).postDelayed({
            try {
                //select the last tab
                findViewById<ViewPager>(R.id.view_pager).currentItem = adapter.count - 1
            } catch (_: Throwable) {
            }

        }, 1000)

        pd?.dismiss()
    }

    override fun onDestroy() {
        pd?.dismiss()
        pd = null
        // Cancelling stops the coroutine at its next suspension point, such as the switch to the
        // main thread, so onSeparated is not called after the activity is destroyed.
        refreshJob?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        CastUtils.setupCast(this) { mCastContext = it }
    }
}
