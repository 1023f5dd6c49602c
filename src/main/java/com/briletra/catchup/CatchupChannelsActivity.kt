/*
 * Lists the live streams of one catch-up category, passed in through the intent extras, and sends
 * the chosen stream on to CatchupProgrammesActivity. onCreate rebuilds the category, creates the
 * adapter and the database handler, and then calls refresh. refresh reads the category's streams
 * on an IO coroutine and passes them to setList, which hands them to the adapter on the main
 * thread. For this reason the adapter has to exist before refresh runs. onResume sets up the cast
 * button each time the activity comes back to the front.
 */
package com.briletra.catchup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.mediarouter.app.MediaRouteButton
import androidx.recyclerview.widget.RecyclerView

import com.alliptvplayernew.alliptvplayeriptvbox.R
import com.google.android.gms.cast.framework.CastButtonFactory
import com.briletra.chromecast.CastUtils
import com.briletra.listeners.LiveTvListener
import com.briletra.liveTv.ChannelsAdapter
import com.briletra.repository.models.CatchupCategory
import com.briletra.repository.models.LiveTvStream
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.settings.UserHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CatchupChannelsActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Set in onCreate only after the category extras have been read. If they are missing, onCreate
     * returns early and this stays uninitialised.
     */
    lateinit var streamsAdapter: ChannelsAdapter
    var databaseHandler: DatabaseHandler? = null

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        setContentView(com.briletra.player.R.layout.activity_categories)
        // With no extras, the screen keeps the bare layout and gets no title, list, back handler
        // or stream listener.
        val category = intent.extras?.let { CatchupCategory.fromBundle(it) } ?: return
        findViewById<TextView>(com.briletra.player.R.id.tv_name).text = category.category_name

        streamsAdapter = ChannelsAdapter()
        findViewById<RecyclerView>(com.briletra.player.R.id.recycler_view).adapter = streamsAdapter
        findViewById<LinearLayout>(com.briletra.player.R.id.btn_back).setOnClickListener(this)

        // Created before refresh, because refresh reads through it from a background coroutine.
        databaseHandler = DatabaseHandler(this)
        refresh(category)

        // A single tap and a double tap do the same thing: both open the programmes screen with
        // the stream's bundle as extras.
        streamsAdapter.listener = object : LiveTvListener {
            override fun onStreamSelected(
                liveTvStream: LiveTvStream
            ) {
                val intent = Intent(
                    this@CatchupChannelsActivity,
                    CatchupProgrammesActivity::class.java
                )
                intent.putExtras(liveTvStream.toBundle())
                startActivity(intent)
            }

            override fun onStreamTwiceClicked(
                liveTvStream: LiveTvStream
            ) {
                val intent = Intent(
                    this@CatchupChannelsActivity,
                    CatchupProgrammesActivity::class.java
                )
                intent.putExtras(liveTvStream.toBundle())
                startActivity(intent)
            }
        }

        // The shared activity_categories layout contains a search view, and it is hidden on this
        // screen.
        findViewById<SearchView>(com.briletra.player.R.id.search_view).visibility = View.GONE
    }

    fun refresh(
        catchupCategory: CatchupCategory
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // A null category_id ends the coroutine before any query runs, and a null result
            // leaves the adapter unchanged.
            val list = databaseHandler?.getCatchupLiveStreams(
                UserHelper.getCurrentUser(this@CatchupChannelsActivity),
                catchupCategory.category_id ?: return@launch
            )
            if (list != null) {
                setList(list)
            }
        }
    }

    /**
     * Although declared suspend, this does not wait: it starts a main-thread coroutine and returns
     * at once, so the adapter update lands after the call has returned.
     */
    suspend fun setList(
        items: ArrayList<LiveTvStream>
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            streamsAdapter.setList(items)
        }
    }

    override fun onClick(
        v: View?
    ) {
        when (v?.id) {
            R.id.btn_back -> {
                this.onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The media route button is only wired up inside the callback given to setupCast, and this
        // happens again on every resume.
        CastUtils.setupCast(this) {
            CastButtonFactory.setUpMediaRouteButton(
                this,
                findViewById<MediaRouteButton>(com.briletra.player.R.id.media_route_button)
            )
        }
    }
}
