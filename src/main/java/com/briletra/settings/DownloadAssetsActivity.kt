/*
 * Downloads the current user's catalogue from the server and stores it in the local database
 * before opening HomeActivity. onCreate starts a single IO coroutine that runs in order: an access
 * check against player_api.php, then live TV, movie and series categories and streams, then the
 * XMLTV guide. Each fetch method catches its own errors and records the insert result in a boolean
 * field, so one failing section does not stop the ones after it. Between sections the coroutine
 * posts the MyRefreshService refreshing flags, stores per-section timestamps in Prefs and sends
 * progress text to the main thread.
 */
package com.briletra.settings

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briletra.common.Prefs
import com.briletra.home.HomeActivity
import com.briletra.home.MyRefreshService
import com.briletra.player.R
import com.briletra.repository.RetrofitClient
import com.briletra.repository.models.Category
import com.briletra.repository.models.LiveTvStream
import com.briletra.repository.models.MovieStream
import com.briletra.repository.models.ProfileUser
import com.briletra.repository.models.SeriesStream
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.repository.startAct
import com.briletra.repository.updateUser
import com.briletra.utils.MyUtils.Companion.log
import com.briletra.utils.MyUtils.Companion.print
import com.briletra.utils.ProgrammeParser

import java.io.InputStream

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.apache.commons.io.IOUtils

class DownloadAssetsActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before the coroutine starts, and every request URL is built from its
     * hostUrl and credentials().
     */
    lateinit var currentUser: ProfileUser
    lateinit var databaseHandler: DatabaseHandler

    /**
     * The database insert callbacks set these flags, and a catch block clears them; an
     * unsuccessful HTTP response leaves a flag unchanged at its initial false.
     */
    var live_tv_cats_downloaded: Boolean = false
    var live_tvs_downloaded: Boolean = false

    var movie_cats_downloaded: Boolean = false
    var movies_downloaded: Boolean = false

    var series_cats_downloaded: Boolean = false
    var series_downloaded: Boolean = false

    /**
     * Reassigns the progress text to its current value. updateProgress posts it 200 ms after each
     * text change, and onFinishDownload removes pending posts from the TextView's handler.
     */
    val r = Runnable {
        findViewById<TextView>(R.id.tv_progress).text = findViewById<TextView>(R.id.tv_progress).text
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download_assets)
        // The user must be loaded before the coroutine launches, because every download method
        // reads currentUser.
        currentUser = UserHelper.getCurrentUser(this)

        databaseHandler = DatabaseHandler(this)


        // execute() makes a blocking call, so the whole sequence runs on the IO dispatcher; each
        // method finishes before the next starts, keeping the sections strictly ordered.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val checkr =
                    RetrofitClient.api.getString(currentUser.hostUrl + "/player_api.php?" + currentUser.credentials())
                        .execute()
                // A non-2xx reply to the bare player_api.php request stops everything before any
                // refresh flag or timestamp is touched.
                if (!checkr.isSuccessful) {
                    onFailure()
                    return@launch
                }
                // postValue is used because this code runs on a background thread, not the main
                // thread.
                MyRefreshService.tvRefreshing.postValue(true)
                updateProgress(R.string.downloading_live_tv)

                liveTvCategories()
                liveTvStreams()

                // The timestamp is written even when the two fetches above failed, because they
                // catch their own errors and return normally.
                Prefs.putTvRefresh(this@DownloadAssetsActivity, System.currentTimeMillis())
                MyRefreshService.tvRefreshing.postValue(false)
                MyRefreshService.moviesRefreshing.postValue(true)

                updateProgress(R.string.downloading_movies)
                movieCategories()
                movieStreams()

                Prefs.putMoviesRefresh(this@DownloadAssetsActivity, System.currentTimeMillis())
                MyRefreshService.moviesRefreshing.postValue(false)
                MyRefreshService.seriesRefreshing.postValue(true)

                updateProgress(R.string.downloading_series)
                seriesCategories()
                seriesStreams()

                Prefs.putSeriesRefresh(this@DownloadAssetsActivity, System.currentTimeMillis())
                MyRefreshService.seriesRefreshing.postValue(false)

                updateProgress(R.string.downloading_epg)
                epg()

                onFinishDownload()

            } catch (e: Throwable) {
                // Reached only by errors that escape the fetch methods, for example a network
                // exception from the initial check or a Prefs failure.
                onFailure()

            }

        }
    }

    /**
     * str is a string resource id; the bar is set to 50 at every stage, so only the text shows
     * which stage is running.
     */
    fun updateProgress(str: Int) {
        // View access has to happen on the main thread, so the update is launched there from the
        // IO coroutine.
        CoroutineScope(Dispatchers.Main).launch {
            findViewById<ProgressBar>(R.id.progress_bar).progress = 50
            findViewById<TextView>(R.id.tv_progress).text = getString(str)
            findViewById<TextView>(R.id.tv_progress).postDelayed(r, 200)
        }
    }

    fun onFailure() {
        updateUser()
    }

    fun onFinishDownload() {

        CoroutineScope(Dispatchers.Main).launch {
            // Clears the pending Runnable posts so none fire after the activity finishes.
            findViewById<TextView>(R.id.tv_progress).handler?.removeCallbacksAndMessages(null)
            findViewById<ProgressBar>(R.id.progress_bar).isIndeterminate = false
            findViewById<ProgressBar>(R.id.progress_bar).progress = 100
            // finish() after starting HomeActivity removes this screen, so Back from home does not
            // return to it.
            startAct(HomeActivity::class.java)
            finish()
        }

    }

    /**
     * Requests xmltv.php with the user's credentials, parses the body with ProgrammeParser and
     * stores the programme list through insertCatchup. An unsuccessful reply is ignored, and
     * exceptions are only logged, so onFinishDownload still runs after a guide failure.
     */
    suspend fun epg() {
        try {
            val epgUrl =
                "${currentUser.hostUrl}/xmltv.php?${currentUser.credentials()}"
            val response = RetrofitClient.api.getString(epgUrl).execute()
            if (!response.isSuccessful) {

            } else {

                // The whole XMLTV body is held as one string and wrapped as a stream for ProgrammeParser.
                val inputStream: InputStream = IOUtils.toInputStream(response.body())

                val parser = ProgrammeParser()
                val elist = parser.parse(inputStream)

                databaseHandler.insertCatchup(currentUser, elist, onSuccess = {
                    log("success catchup stored")

                }, onFailure = {
                    log("failure catchup stored")

                })
            }

        } catch (ex: Exception) {
            ex.print()
            log(ex.message)
        }
    }


    /**
     * Fetches the live categories as JSON and parses them with Gson into a list. A null body makes
     * the non-null cast throw, which the catch below turns into a false flag. For a server list
     * [A, B], the stored list is [-30 All, -20 Favorite, -5 Recently watched, A, B].
     */
    suspend fun liveTvCategories() {
        try {
            val response =
                RetrofitClient.api.getString(currentUser.hostUrl + "/player_api.php?" + currentUser.credentials() + "&action=get_live_categories")
                    .execute()
            if (!response.isSuccessful) {
                return

            } else {
                val body = response.body()
                val listType = object : TypeToken<ArrayList<Category>>() {}.type
                val categoryList = Gson().fromJson(
                    body, listType
                ) as ArrayList<Category>

                // The ArrayList constructor copies the element references, so clearing the parsed
                // list afterwards leaves this copy intact.
                val listCategories = ArrayList(categoryList)
                categoryList.clear()

                // Fixed pseudo categories with negative ids come before the server's categories
                listCategories.add(0, Category("-30", getString(R.string.all), 0))
                listCategories.add(1, Category("-20", getString(R.string.favorite), 0))
                listCategories.add(2, Category("-5", getString(R.string.recently_watched), 0))
                // The insert reports its result through callbacks, which set
                // live_tv_cats_downloaded instead of a return value.
                databaseHandler.insertLiveTvCategories(currentUser!!, listCategories, onSuccess = {
                    live_tv_cats_downloaded = true
                }) {
                    live_tv_cats_downloaded = false
                }

                listCategories.clear()


            }
        } catch (ex: Throwable) {
            log(ex.message.toString())
            live_tv_cats_downloaded = false
        }
    }

    /**
     * Works like liveTvCategories, but adds four leading entries, including -10 Recently added. A
     * server list of two categories is stored as six, with the server's entries at indexes 4 and
     * 5.
     */
    suspend fun movieCategories() {
        try {
            val response =
                RetrofitClient.api.getString(currentUser.hostUrl + "/player_api.php?" + currentUser.credentials() + "&action=get_vod_categories")
                    .execute()
            if (!response.isSuccessful) {
                return

            } else {
                val body = response.body()
                val listType = object : TypeToken<ArrayList<Category>>() {}.type
                val categoryList = Gson().fromJson(
                    body, listType
                ) as ArrayList<Category>

                val listCategories = ArrayList(categoryList)
                categoryList.clear()

                listCategories.add(0, Category("-30", getString(R.string.all), 0))
                listCategories.add(1, Category("-20", getString(R.string.favorite), 0))
                listCategories.add(2, Category("-10", getString(R.string.recently_added), 0))
                listCategories.add(3, Category("-5", getString(R.string.recently_watched), 0))
                databaseHandler.insertMoviesCategories(currentUser!!, listCategories, onSuccess = {
                    movie_cats_downloaded = true
                }) {
                    movie_cats_downloaded = false
                }

                listCategories.clear()

            }

        } catch (ex: Throwable) {
            log(ex.message.toString())
            movie_cats_downloaded = false
        }
    }

    /**
     * Uses the same four leading pseudo categories and insert pattern as movieCategories, but
     * against get_series_categories and insertSeriesCategories.
     */
    suspend fun seriesCategories() {
        try {
            val response =
                RetrofitClient.api.getString(currentUser.hostUrl + "/player_api.php?" + currentUser.credentials() + "&action=get_series_categories")
                    .execute()
            if (!response.isSuccessful) {
                return

            } else {
                val body = response.body()

                val listType = object : TypeToken<ArrayList<Category>>() {}.type
                val categoryList = Gson().fromJson(
                    body, listType
                ) as ArrayList<Category>


                val listCategories = ArrayList(categoryList)
                categoryList.clear()

                listCategories.add(0, Category("-30", getString(R.string.all), 0))
                listCategories.add(1, Category("-20", getString(R.string.favorite), 0))
                listCategories.add(2, Category("-10", getString(R.string.recently_added), 0))
                listCategories.add(3, Category("-5", getString(R.string.recently_watched), 0))
                databaseHandler.insertSeriesCategories(currentUser!!, listCategories, onSuccess = {
                    series_cats_downloaded = true
                }) {
                    series_cats_downloaded = false
                }

                listCategories.clear()

            }

        } catch (ex: Throwable) {
            // The flag is cleared before logging here, whereas the other category methods log
            // first; the result is the same either way.
            series_cats_downloaded = false
            log(ex.message.toString())
        }
    }

    /**
     * Streams are stored exactly as the server returns them, with no pseudo entries added, unlike
     * the category methods.
     */
    suspend fun liveTvStreams() {
        try {
            val response =
                RetrofitClient.api.getString(currentUser.hostUrl + "/player_api.php?" + currentUser.credentials() + "&action=get_live_streams")
                    .execute()
            if (!response.isSuccessful) {
                return

            } else {
                val body = response.body()
                val listType = object : TypeToken<ArrayList<LiveTvStream>>() {}.type
                val liveTvStreams = Gson().fromJson(
                    body, listType
                ) as ArrayList<LiveTvStream>

                databaseHandler.insertLiveTvStreams(currentUser!!, liveTvStreams, onSuccess = {
                    live_tvs_downloaded = true
                }) {
                    live_tvs_downloaded = false
                }
                liveTvStreams.clear()

            }

        } catch (ex: Throwable) {
            live_tvs_downloaded = false
            log(ex.message.toString())
        }
    }

    suspend fun movieStreams() {
        try {
            val response =
                RetrofitClient.api.getString(currentUser.hostUrl + "/player_api.php?" + currentUser.credentials() + "&action=get_vod_streams")
                    .execute()
            // Unlike the category methods, an unsuccessful reply is logged and the method then
            // falls through to its end rather than returning explicitly.
            if (!response.isSuccessful) {
                log("response unsuccessfull moviestreams")

            } else {
                val body = response.body()
                val listType = object : TypeToken<ArrayList<MovieStream>>() {}.type
                val movieStreams = Gson().fromJson(
                    body, listType
                ) as ArrayList<MovieStream>

                databaseHandler.insertMovieStreams(currentUser!!, movieStreams, onSuccess = {
                    movies_downloaded = true
                }) {
                    movies_downloaded = false
                }
                movieStreams.clear()

            }

        } catch (ex: Throwable) {
            movies_downloaded = false
            log("response exception moviestreams ${ex.message}")
        }
    }

    /**
     * Follows the movieStreams pattern against get_series, storing the parsed list through
     * insertSeriesStreams.
     */
    suspend fun seriesStreams() {
        try {
            val response =
                RetrofitClient.api.getString(currentUser.hostUrl + "/player_api.php?" + currentUser.credentials() + "&action=get_series")
                    .execute()
            if (!response.isSuccessful) {
                log("response unsuccessful seriesStreams")
            } else {
                val body = response.body()
                val listType = object : TypeToken<ArrayList<SeriesStream>>() {}.type
                val series = Gson().fromJson(
                    body, listType
                ) as ArrayList<SeriesStream>

                databaseHandler.insertSeriesStreams(currentUser!!, series, onSuccess = {
                    series_downloaded = true
                }) {
                    series_downloaded = false
                }
                series.clear()

            }

        } catch (ex: Throwable) {
            // Any parse or insert error ends here, so series_downloaded stays false and the caller
            // goes on to the EPG step.
            series_downloaded = false
            log("response exception seriesstreams ${ex.message}")
        }
    }


    /**
     * Back goes to HomeActivity instead of the previous screen. The download coroutine's scope is
     * not tied to this activity, so finishing it does not cancel the running sequence.
     */
    override fun onBackPressed() {
        startAct(HomeActivity::class.java)
        finish()
    }


}
