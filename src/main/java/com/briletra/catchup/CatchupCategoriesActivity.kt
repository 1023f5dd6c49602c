/*
 * Lists catch-up categories for the current user. onCreate installs the adapter and the database
 * handler, then refresh reads the categories from DatabaseHandler on an IO coroutine. It hands
 * them to setList, which switches to the main thread to update the adapter. onResume wires up the
 * cast media route button.
 */
package com.briletra.catchup

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.cast.framework.CastButtonFactory
import com.briletra.chromecast.CastUtils
import com.briletra.player.R
import com.briletra.repository.models.CatchupCategory
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.settings.UserHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CatchupCategoriesActivity : AppCompatActivity(), View.OnClickListener {

    var CATEGORIES_TYPE = 0
    lateinit var adapterCatchup: CatchupCategoriesAdapter

    var databaseHandler: DatabaseHandler? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_categories_catchup)


        findViewById<TextView>(R.id.tv_name).text = getString(R.string.catch_up)
        adapterCatchup = CatchupCategoriesAdapter()
        findViewById<RecyclerView>(R.id.recycler_view).adapter = adapterCatchup

        findViewById<LinearLayout>(R.id.btn_back).setOnClickListener(this)

        databaseHandler = DatabaseHandler(this)


        // Must come after the adapter and handler are set up, since refresh and setList use both.
        refresh()
    }


    fun refresh() {
        CoroutineScope(Dispatchers.IO).launch {

            val channelsMoviesSeries = databaseHandler?.getCatchupCategories(UserHelper.getCurrentUser(this@CatchupCategoriesActivity))
            // A null result leaves the list as it was.
            if (channelsMoviesSeries != null)
                setList(channelsMoviesSeries)
        }
    }


    suspend fun setList(items: ArrayList<CatchupCategory>) {
        // Adapter updates touch views, so they are posted to the main dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            adapterCatchup.setList(items)
        }
    }


    override fun onClick(v: View?) {
        when(v?.id) {
            com.alliptvplayernew.alliptvplayeriptvbox.R.id.btn_back -> onBackPressed()
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the route button is set up again each time the screen returns.
        CastUtils.setupCast(this) { _ ->
            CastButtonFactory.setUpMediaRouteButton(this, findViewById(R.id.media_route_button))
        }
    }
}
