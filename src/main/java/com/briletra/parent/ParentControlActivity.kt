/*
 * Builds a tabbed parental-control screen. Three category adapters, each tagged with a category
 * type, are wrapped in fragments and placed next to a settings fragment. The list is handed in tab
 * order to a pager adapter, and the tab layout is linked to that pager. Once the pager is set up,
 * refresh loads the current user's categories from the database on an IO coroutine. It then pushes
 * each list into its adapter on the main thread. databaseHandler must be assigned before refresh
 * runs, because the coroutine reads it.
 */
package com.briletra.parent

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.briletra.player.R
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.settings.UserHelper

import kotlinx.android.synthetic.main.setting_parent_control.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ParentControlActivity : AppCompatActivity() {

    lateinit var databaseHandler: DatabaseHandler
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.setting_parent_control)

        tab_layout.setupWithViewPager(view_pager)

        databaseHandler = DatabaseHandler(this)

        // Category types: 1 = live TV, 2 = movies, 3 = series
        val tvAda: ParentCategoriesAdapter = ParentCategoriesAdapter()
        // Adapters are created in TV, series, movie order, but tab order is set only by the add
        // calls below.
        tvAda.categories_type = 1
        val seriesAda: ParentCategoriesAdapter = ParentCategoriesAdapter()
        seriesAda.categories_type = 3
        val movieAda: ParentCategoriesAdapter = ParentCategoriesAdapter()
        movieAda.categories_type = 2

        val categoriesTvFragment = ParentCategoriesFragment(tvAda)
        val categoriesSeriesFragment = ParentCategoriesFragment(seriesAda)
        val categoriesMoviesFragment = ParentCategoriesFragment(movieAda)

        val parentSettingFragment = ParentSettingFragment()

        val listFragModel: ArrayList<ModelFrag> = ArrayList<ModelFrag>()

        // Tabs appear in add order: live TV, movies, series, then settings last.
        listFragModel.add(ModelFrag(getString(R.string.title_live_tv), R.drawable.ic_tv, categoriesTvFragment))
        listFragModel.add(ModelFrag(getString(R.string.title_movies), R.drawable.ic_movie, categoriesMoviesFragment))
        listFragModel.add(ModelFrag(getString(R.string.title_series), R.drawable.ic_series, categoriesSeriesFragment))
        listFragModel.add(ModelFrag(getString(R.string.settings), R.drawable.ic_settings, parentSettingFragment))

        val adapter = TabPagerAdapter(supportFragmentManager, listFragModel)
        view_pager.adapter = adapter

        // The adapters are already attached to their fragments, so the lists loaded here reach the
        // visible tabs without further wiring.
        refresh(tvAda, seriesAda, movieAda)
    }


    /**
     * The three queries run one after another on a single IO coroutine, so no adapter is filled
     * until all three have returned.
     */
    private fun refresh(tvAda: ParentCategoriesAdapter, seriesAda: ParentCategoriesAdapter, movieAda: ParentCategoriesAdapter) {
        CoroutineScope(Dispatchers.IO).launch {
            val iptvCategories = databaseHandler.getParentLiveTvCategories(UserHelper.getCurrentUser(this@ParentControlActivity))
            val movieCategories = databaseHandler.getParentMovieCategories(UserHelper.getCurrentUser(this@ParentControlActivity))
            val seriesCategories = databaseHandler.getParentSeriesCategories(UserHelper.getCurrentUser(this@ParentControlActivity))

            // Adapter lists are swapped only on the main thread, since the views they feed may be
            // touched only from the UI thread.
            withContext(Dispatchers.Main) {
                tvAda.setList(iptvCategories)
                movieAda.setList(movieCategories)
                seriesAda.setList(seriesCategories)
            }
        }
    }
}
