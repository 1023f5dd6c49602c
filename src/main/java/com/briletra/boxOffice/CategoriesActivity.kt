/*
 * Builds a fixed menu of seven box-office categories and shows it in a RecyclerView through
 * CategoriesAdapter. Each category pairs a localized title with a media type and a path-like id.
 * onCreate inflates the binding, wires the back button, shows a note, fills fullList in display
 * order and hands it to the adapter. It also hides the search view. onResume asks CastUtils to set
 * up casting, and the media route button is made visible and connected only inside that callback.
 */
package com.briletra.boxOffice

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import com.briletra.chromecast.CastUtils
import com.briletra.player.R
import com.briletra.player.databinding.ActivityCategoriesBinding
import kotlinx.coroutines.Job

class CategoriesActivity : AppCompatActivity() {
    /**
     * setList stores this same list object, and the adapter only reacts when its items are
     * reassigned, so adding to fullList after setList would not refresh the rows.
     */
    var fullList: ArrayList<Category> = ArrayList()
    private var filterJob: Job? = null

    lateinit var adapter: CategoriesAdapter
    private var position = 0
    lateinit var binding: ActivityCategoriesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCategoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvName.text = getString(R.string.box_office)

        adapter = CategoriesAdapter()
        binding.recyclerView.adapter = adapter



        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.tvNote.visibility = View.VISIBLE
        binding.tvNote.text = getString(R.string.box_office_note)


        // The type and id strings are not used here; they travel with the Category bundle to
        // MoviesListActivity when a row is tapped.
        fullList.add(
            Category(
                getString(R.string.popuplar_movies),
                "movie",
                "3/movie/popular"
            )
        )
        fullList.add(
            Category(
                getString(R.string.top_rated_movies),
                "movie",
                "3/movie/top_rated"
            )
        )
        fullList.add(
            Category(
                getString(R.string.popular_tv_shows),
                "tv",
                "3/tv/popular"
            )
        )
        fullList.add(
            Category(
                getString(R.string.top_rated_tv_shows),
                "tv",
                "3/tv/top_rated"
            )
        )
        fullList.add(
            Category(
                getString(R.string.trending_now),
                "movie",
                "3/trending/all/week"
            )
        )
        fullList.add(
            Category(
                getString(R.string.in_cinema_now),
                "movie",
                "3/movie/now_playing"
            )
        )
        fullList.add(
            Category(
                getString(R.string.upcoming),
                "movie",
                "3/movie/upcoming"
            )
        )


        // Reassigning the adapter's items fires its observable delegate, which calls autoNotify
        // with the previous empty list and these seven entries.
        adapter.setList(fullList)


        binding.searchView.visibility = View.GONE

    }


    override fun onResume() {
        super.onResume()
        // Both lookups resolve the same media_route_button id, and the button is shown before
        // CastButtonFactory attaches its route selector.
        CastUtils.setupCast(this) {
            findViewById<MediaRouteButton>(R.id.media_route_button).visibility = View.VISIBLE
            CastButtonFactory.setUpMediaRouteButton(
                this,
                findViewById(R.id.media_route_button)
            )
        }

    }

}
