/*
 * Lists the results of one category: onCreate reads the Category from the intent extras, installs
 * an empty adapter and calls refresh, which fetches JSON on an IO coroutine, parses it into a
 * Movie and hands its results to the adapter on the main thread.
 */
package com.briletra.boxOffice

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.briletra.player.databinding.ActivityMoviesListBinding
import com.briletra.repository.RetrofitClient
import com.briletra.utils.MyUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.JsonParseException
import java.io.IOException

class MoviesListActivity : AppCompatActivity() {

    lateinit var binding: ActivityMoviesListBinding
    lateinit var adapter: MoviesAdapter
    lateinit var category: Category

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoviesListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ui
        binding.btnBack.setOnClickListener { onBackPressed() }

        // Must be assigned before refresh runs, since refresh later calls adapter.setList and
        // reading an unset lateinit property throws.
        adapter = MoviesAdapter()
        binding.recyclerView.adapter = adapter

        this.category = Category.fromBundle(intent.extras)
        binding.btnBack.text = category.name
        refresh(category)
    }

    fun refresh(category: Category) {
        CoroutineScope(Dispatchers.IO).launch {
            val url = "https://api.themoviedb.org/${category.id}?api_key=YOUR_TMDB_API_KEY"
            MyUtils.log("https://api.themoviedb.org/${category.id}")
            val call = RetrofitClient.api.getString(url)
            // execute blocks this IO thread; an IOException ends the coroutine and leaves the list
            // unchanged.
            val response = try { call.execute() } catch (e: IOException) { return@launch }
            if (response.isSuccessful) {
                val json = response.body()
                val movie = try { Gson().fromJson<Movie>(json, Movie::class.java) } catch (e: JsonParseException) { return@launch }

                // switch to main thread to update ui
                withContext(Dispatchers.Main) {
                    adapter.setList(movie.results)
                }


            }
        }
    }

}
