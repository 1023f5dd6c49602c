/*
 * Shows a fixed list of ten sports in a RecyclerView and sets up a Cast button. onCreate inflates
 * the layout, builds `fullList` in display order and hands it to `CategoriesAdapter`, which owns
 * the navigation when a row is tapped. The search view is hidden, and the note text is shown.
 * onResume runs the Cast setup again on every resume and only reveals the media route button from
 * the `CastUtils` callback.
 */
package com.briletra.sportsGuide

import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.appcompat.app.AppCompatActivity
import androidx.mediarouter.app.MediaRouteButton

import com.google.android.gms.cast.framework.CastButtonFactory
import com.briletra.chromecast.CastUtils
import com.briletra.player.R
import com.briletra.player.databinding.ActivityCategoriesBinding

import kotlinx.coroutines.Job

class CategoriesActivity : AppCompatActivity() {
    /**
     * Order here is display order, and each key must match a branch in `CategoriesAdapter`'s
     * `when`, or tapping that row does nothing.
     */
    var fullList: ArrayList<SportsCategory> = arrayListOf()
    lateinit var adapter: CategoriesAdapter
    private var position = 0
    private var filterJob: Job? = null


    lateinit var binding: ActivityCategoriesBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be assigned before the apply block below reads any of its views.
        binding = ActivityCategoriesBinding.inflate(layoutInflater);  setContentView(binding.root)
        binding.apply {
            tvName.text = getString(R.string.sports)

            adapter = CategoriesAdapter()
            recyclerView.adapter = adapter
            btnBack.setOnClickListener {
                onBackPressed()
            }

            tvNote.visibility = VISIBLE
            tvNote.text= getString(R.string.sports_note)

            // The third argument is the routing key: adding a sport means adding a matching branch
            // in `CategoriesAdapter.onBindViewHolder`.
            fullList.add(SportsCategory(getString(R.string.football), R.drawable.ic_football, "football"))
            fullList.add(SportsCategory(getString(R.string.baseball), R.drawable.ic_baseball, "baseball"))
            fullList.add(SportsCategory(getString(R.string.basketball), R.drawable.ic_basketball, "basketball"))
            fullList.add(SportsCategory(getString(R.string.formula1), R.drawable.ic_formula1, "formula1"))
            fullList.add(SportsCategory(getString(R.string.handball), R.drawable.ic_handball, "handball"))
            fullList.add(SportsCategory(getString(R.string.hockey), R.drawable.ic_hockey, "hockey"))
            fullList.add(SportsCategory(getString(R.string.nba), R.drawable.ic_nba, "nba"))
            fullList.add(SportsCategory(getString(R.string.nfl), R.drawable.ic_nfl, "nfl"))
            fullList.add(SportsCategory(getString(R.string.rugby), R.drawable.ic_rugby, "rugby"))
            fullList.add(SportsCategory(getString(R.string.volleyball), R.drawable.ic_volleyball, "volleyball"))

            // Assigning through `setList` fires the adapter's observable delegate, which diffs
            // this list against the initial empty one and notifies the RecyclerView of the
            // inserts.
            adapter.setList(fullList)
            searchView.visibility = GONE

        }



    }

    override fun onResume() {
        super.onResume()
        // The block makes the button visible and binds it to the Cast framework only if
        // `CastUtils` invokes it; otherwise the button keeps the visibility from the layout.
        CastUtils.setupCast(this) {
            findViewById<MediaRouteButton>(R.id.media_route_button).visibility = VISIBLE
            CastButtonFactory.setUpMediaRouteButton(this@CategoriesActivity, findViewById(R.id.media_route_button))
        }
    }
}
