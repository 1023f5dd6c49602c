/*
 * Shows the movie streams of one category in a grid and narrows them as the user types in the
 * search view. onCreate reads the category from the intent JSON and wires the views, then refresh
 * loads that category's streams from the database off the main thread and keeps them in fullList.
 * Each query change goes to filter, which either restores fullList or asks the database for
 * matching streams. Every path ends in setList, which updates the adapter on the main thread. All
 * coroutines share one MainScope that is cancelled in onDestroy.
 */
package com.briletra.movie

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import com.google.gson.Gson
import com.briletra.home.closeKeyboard
import com.briletra.player.R
import com.briletra.repository.models.Category
import com.briletra.repository.models.MovieStream
import com.briletra.repository.models.ProfileUser
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.settings.UserHelper
import com.briletra.utils.MyUtils
import com.briletra.views.AutofitGridRecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MoviesListActivity : AppCompatActivity() {

 lateinit var moviesAdapter: MoviesAdapter
 lateinit var user: ProfileUser
 lateinit var databaseHandler: DatabaseHandler
 lateinit var category: Category
 /**
  * Unfiltered streams of the category, set by refresh; until that load finishes it stays null, so
  * clearing the query then leaves the grid as it is.
  */
 private var fullList: ArrayList<MovieStream>? = null
 /**
  * Coroutine of the latest non-empty query; cancelled when a newer query arrives or the query is
  * cleared.
  */
 private var filterJob: Job? = null
 /**
  * Owns every coroutine launched here, so cancelling it in onDestroy stops pending loads from
  * updating a destroyed activity.
  */
 private val scope = MainScope()

 override fun onCreate(savedInstanceState: Bundle?) {
  super.onCreate(savedInstanceState)
  setContentView(R.layout.activity_movies_list)
  findViewById<TextView>(R.id.btn_back).setOnClickListener { onBackPressed() }
  user = UserHelper.getCurrentUser(this)
  databaseHandler = DatabaseHandler(this)
  moviesAdapter = MoviesAdapter()
  findViewById<AutofitGridRecyclerView>(R.id.recycler_view).adapter = moviesAdapter
  // The category comes as JSON under "cate", the key VodFragment.addSection writes.
  category = Gson().fromJson(intent.getStringExtra("cate"), Category::class.java)
  if (category == null) return
  findViewById<TextView>(R.id.btn_back).text = category.category_name
  // Only the presence of the "search" extra matters, not its value.
  if (intent?.extras?.containsKey("search") == true) {
   findViewById<SearchView>(R.id.search_view).requestFocus()
  }
  findViewById<SearchView>(R.id.search_view).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
   override fun onQueryTextSubmit(query: String?): Boolean {
    closeKeyboard()
    return true
   }

   override fun onQueryTextChange(newText: String?): Boolean {
    filter(newText)
    return true
   }
  })
  refresh(category)
 }

 override fun onDestroy() {
  scope.cancel()
  super.onDestroy()
 }

 fun refresh(category: Category) {
  scope.launch(Dispatchers.Default) {
   // A null category_id throws here, inside the background coroutine.
   val list = databaseHandler.getMovieStreams(user, category.category_id!!)
   fullList = list
   MyUtils.log("list received ${list.size}")
   setList(list)
  }
 }

 fun filter(string: String?) {
  // A null or empty query shows fullList again without a database call.
  if (TextUtils.isEmpty(string)) {
   filterJob?.cancel()
   fullList?.let { setList(it) }
   return
  }
  // only the latest query's result is shown
  filterJob?.cancel()
  filterJob = scope.launch(Dispatchers.IO) {
   val filtered = databaseHandler.getFilteredMovieStreams(user, string!!)
   withContext(Dispatchers.Main) {
    // isActive is false if a newer query cancelled this job while the database call ran, so a
    // stale result is dropped.
    if (isActive) setList(filtered)
   }
  }
 }

 fun setList(filtered: ArrayList<MovieStream>) {
  // Some callers run on background dispatchers, so the adapter update is moved to the main thread.
  scope.launch(Dispatchers.Main) {
   moviesAdapter.setList(filtered)
   // The scroll back to the first item is posted with a 1000 ms delay instead of running at once.
   findViewById<AutofitGridRecyclerView>(R.id.recycler_view).postDelayed({
    findViewById<AutofitGridRecyclerView>(R.id.recycler_view).scrollToPosition(0)
   }, 1000)
  }
 }
}
