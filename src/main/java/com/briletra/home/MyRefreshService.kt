/*
 * Keeps a user's locally stored channel, movie, series and programme-guide data in step with their
 * subscription server, as queued background work. Each job runs the refresh chosen by its intent
 * action and then checks that the current host still answers. If the check fails while the device
 * is online, a list of fallback hosts is fetched and probed in order. The first host that answers
 * replaces the user's saved host, and a full refresh is queued. Progress is published through
 * three shared LiveData flags that the UI can watch.
 */
package com.briletra.home

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.briletra.common.Prefs
import com.briletra.player.R
import com.briletra.repository.DNSEntry
import com.briletra.repository.RetrofitClient
import com.briletra.repository.enqueue
import com.briletra.repository.models.Category
import com.briletra.repository.models.LiveTvStream
import com.briletra.repository.models.MovieStream
import com.briletra.repository.models.ProfileUser
import com.briletra.repository.models.Programme
import com.briletra.repository.models.SeriesStream
import com.briletra.repository.sqlite.DatabaseHandler
import com.briletra.settings.UserHelper
import com.briletra.utils.MyUtils
import com.briletra.utils.ProgrammeParser

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlinx.coroutines.runBlocking

import org.apache.commons.io.IOUtils

/**
 * Each job reuses the fields set in onCreate, so currentUser and databaseHandler are ready before
 * onHandleWork reads them.
 */
class MyRefreshService : JobIntentService() {

    /**
     * Its hostUrl is the base of every request here and is the value that otherDNSs overwrites
     * when a fallback host works.
     */
    lateinit var currentUser: ProfileUser
    lateinit var databaseHandler: DatabaseHandler

    override fun onCreate() {
        super.onCreate()
        currentUser = UserHelper.getCurrentUser(this)
        databaseHandler = DatabaseHandler(this)
    }

    /**
     * The refresh finishes before the host check starts, because handleNow blocks until its steps
     * return.
     */
    override fun onHandleWork(intent: Intent) {
        handleNow(intent.action)
        checkStatus()
    }

    /**
     * Runs in its own coroutine and is not awaited, so the job can end before this probe finishes.
     * Both a non-success response and a thrown error go to onFailure.
     */
    private fun checkStatus() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val url: String =
                    currentUser.hostUrl + "/player_api.php?" + currentUser.credentials()
                // execute() is a blocking call, which is why this runs on the IO dispatcher.
                val call = RetrofitClient.api.getString(url).execute()
                if (!call.isSuccessful)
                    onFailure()
            } catch (t: Throwable) {
                onFailure()
            }
        }
    }

    /**
     * Shared between successive probes in otherDNSs: the flag stops further probing once set, and
     * the string holds the host that answered.
     */
    var workingDnsEntry: String = ""
    var gotWorkingDns: Boolean = false


    /**
     * A checkConnection result below 1 is treated as offline, so only a reachable network leads on
     * to probing other hosts.
     */
    fun onFailure() {
        if (MyUtils.checkConnection(this) < 1) {
            MyUtils.showLongToast(this@MyRefreshService, getString(R.string.no_net_note))
        } else {
            retryOtherDNS()
        }
    }

    // Fetches the list of fallback hosts for the subscription
    fun retryOtherDNS() {
        // Uses the asynchronous enqueue helper, so the result arrives in the callback. A failed
        // request, an empty body and unparsable JSON all end in the same invalid-subscription
        // toast.
        RetrofitClient.api.getString("https://refresh-host.example/settings/get_dns.php")
            .enqueue { it, t ->
                if (it != null && it.isSuccessful) {
                    if (it.body() != null) {
                        try {
                            // The TypeToken keeps the generic element type, so Gson builds
                            // DNSEntry objects instead of untyped maps.
                            val type = object : TypeToken<java.util.ArrayList<DNSEntry>?>() {}.type
                            val dnsList: java.util.ArrayList<DNSEntry> =
                                Gson().fromJson(it.body()!!, type)
                            otherDNSs(dnsList)
                        } catch (t: Throwable) {
                            MyUtils.log("eeee $t")
                            MyUtils.showLongToast(this@MyRefreshService,
                                getString(R.string.invalid_subscription))
                        }
                    } else {
                        MyUtils.log("else 1")
                        MyUtils.showLongToast(this@MyRefreshService, getString(R.string.invalid_subscription))
                    }
                } else {
                    MyUtils.log("else 2")
                    MyUtils.showLongToast(this@MyRefreshService, getString(R.string.invalid_subscription))
                }
            }
    }

    // Switches the user to the first fallback host that answers, then refreshes everything
    private fun otherDNSs(dnsList: ArrayList<DNSEntry>) {
        // The flag is reset at the start so that a host found by an earlier run does not count for
        // this one.
        CoroutineScope(Dispatchers.IO).launch {
            gotWorkingDns = false
            // Probes are made one at a time, in list order. Example: for hosts a, b and c, if a
            // throws and b succeeds, then workingDnsEntry becomes b and c is never requested.
            for (entry in dnsList) {
                if (!gotWorkingDns) {
                    try {
                        val call = RetrofitClient.api.getString(entry.name+"/player_api.php?" + currentUser.credentials()).execute()
                        if (call.isSuccessful) {
                            gotWorkingDns = true
                            workingDnsEntry = entry.name
                        }
                    } catch (e: Throwable) {
                    }
                }
            }
            // The new host is written to both Prefs and the database, so later reads of the
            // current user from either place see it.
            if (gotWorkingDns) {
                currentUser.hostUrl = workingDnsEntry
                Prefs.putCurrentUser(this@MyRefreshService, currentUser)
                databaseHandler.updateUser(currentUser,
                    {
                    }, {
                    })
                MyUtils.log("workingDnsEntry $workingDnsEntry")
                // Queues a full refresh against the new host. It runs as a new job through
                // onHandleWork, and that job repeats the host check.
                enqueueWork(this@MyRefreshService, "com.app.refresh_one_by_one")
            } else {
                // The toast is posted on the main dispatcher because this coroutine runs on IO.
                withContext(Dispatchers.Main) {
                    MyUtils.showLongToast(this@MyRefreshService, getString(R.string.invalid_subscription))
                }

            }
        }
    }

    /**
     * When offline it shows a toast and returns without refreshing. onHandleWork still calls
     * checkStatus afterwards.
     */
    fun handleNow(action: String?) {
        if (MyUtils.checkConnection(this) < 1) {
            MyUtils.showLongToast(this@MyRefreshService, getString(R.string.no_net_note))
            return
        } else {
            // runBlocking keeps the work thread busy until every step has finished, and it lets
            // the suspend fetch functions be called from this non-suspend method.
            runBlocking(Dispatchers.IO) {
                // An action that matches none of these branches refreshes nothing. Each fetch step
                // catches its own errors, so a failing endpoint does not stop the steps after it.
                when (action) {
                    "com.app.refresh_one_by_one" -> {
                        // For each section the order is: raise the flag, fetch categories and then
                        // streams, store the time, clear the flag. The refresh time is saved even
                        // when a fetch step failed.
                        tvRefreshing.postValue(true)
                        epg()
                        sendBro(this@MyRefreshService, "com.app.refresh_tv")
                        liveTvCategories()
                        liveTvStreams()
                        Prefs.putTvRefresh(this@MyRefreshService, System.currentTimeMillis())
                        tvRefreshing.postValue(false)
                        moviesRefreshing.postValue(true)
                        sendBro(this@MyRefreshService, "com.app.refresh_movie")
                        movieCategories()
                        movieStreams()
                        Prefs.putMoviesRefresh(this@MyRefreshService, System.currentTimeMillis())
                        moviesRefreshing.postValue(false)
                        seriesRefreshing.postValue(true)
                        sendBro(this@MyRefreshService, "com.app.refresh_series")
                        seriesCategories()
                        seriesStreams()
                        Prefs.putSeriesRefresh(this@MyRefreshService, System.currentTimeMillis())
                        seriesRefreshing.postValue(false)
                    }
                    "com.app.refresh_tv" -> {
                        tvRefreshing.postValue(true)
                        epg()
                        sendBro(this@MyRefreshService, "com.app.refresh_tv")
                        liveTvCategories()
                        liveTvStreams()
                        Prefs.putTvRefresh(this@MyRefreshService, System.currentTimeMillis())
                        tvRefreshing.postValue(false)
                    }
                    "com.app.refresh_movie" -> {
                        moviesRefreshing.postValue(true)
                        sendBro(this@MyRefreshService, "com.app.refresh_movie")
                        movieCategories()
                        movieStreams()
                        Prefs.putMoviesRefresh(this@MyRefreshService, System.currentTimeMillis())
                        moviesRefreshing.postValue(false)
                    }
                    "com.app.refresh_series" -> {
                        seriesRefreshing.postValue(true)
                        sendBro(this@MyRefreshService, "com.app.refresh_series")
                        seriesCategories()
                        seriesStreams()
                        Prefs.putSeriesRefresh(this@MyRefreshService, System.currentTimeMillis())
                        seriesRefreshing.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * Fetches the live categories, puts fixed local entries in front of them, and replaces what
     * the database holds for this user.
     */
    suspend fun liveTvCategories() {
        try {
            val call =
                RetrofitClient.api.getString(currentUser.hostUrl + "/player_api.php?" + currentUser.credentials() + "&action=get_live_categories")
                    .execute()
            if (call.isSuccessful) {
                val type = object : TypeToken<java.util.ArrayList<Category?>?>() {}.type
                // If the body is null, Gson returns null, the assignment to a non-null list
                // throws, and the catch below only logs it.
                val listType: ArrayList<Category> = Gson().fromJson(call.body(), type)
                val list = ArrayList<Category>()
                // The fixed entries use negative ids and count 0, and they always come before the
                // server's categories in the stored order.
                list.add(Category("-30", getString(R.string.all), 0))
                list.add(Category("-20", getString(R.string.favorite), 0))
                list.add(Category("-5", getString(R.string.recently_watched), 0))
                list.addAll(listType)
                // The server list is emptied once its items have been copied into list.
                listType.clear()
                databaseHandler.insertLiveTvCategories(currentUser, list, {
                }, {
                })
                list.clear()
            }
        } catch (t: Throwable) {
            MyUtils.log(t.message.toString())
        }
    }

    /**
     * Works like liveTvCategories, except for the action name, one extra fixed entry and the
     * insert method.
     */
    suspend fun movieCategories() {
        try {
            val call =
                RetrofitClient.api.getString(currentUser.hostUrl + "/player_api.php?" + currentUser.credentials() + "&action=get_vod_categories")
                    .execute()
            if (call.isSuccessful) {
                val type = object : TypeToken<java.util.ArrayList<Category?>?>() {}.type
                val listType: ArrayList<Category> = Gson().fromJson(call.body(), type)
                val list = ArrayList<Category>()
                list.add(Category("-30", getString(R.string.all), 0))
                list.add(Category("-20", getString(R.string.favorite), 0))
                list.add(Category("-10", getString(R.string.recently_added), 0))
                list.add(Category("-5", getString(R.string.recently_watched), 0))
                list.addAll(listType)
                listType.clear()
                databaseHandler.insertMoviesCategories(currentUser, list, {
                }, {
                })
                list.clear()
            }
        } catch (t: Throwable) {
            MyUtils.log(t.message.toString())
        }
    }

    suspend fun seriesCategories() {
        try {
            val call =
                RetrofitClient.api.getString(currentUser.hostUrl + "/player_api.php?" + currentUser.credentials() + "&action=get_series_categories")
                    .execute()
            if (call.isSuccessful) {
                val type = object : TypeToken<java.util.ArrayList<Category?>?>() {}.type
                val listType: ArrayList<Category> = Gson().fromJson(call.body(), type)
                val list = ArrayList<Category>()
                list.add(Category("-30", getString(R.string.all), 0))
                list.add(Category("-20", getString(R.string.favorite), 0))
                list.add(Category("-10", getString(R.string.recently_added), 0))
                list.add(Category("-5", getString(R.string.recently_watched), 0))
                list.addAll(listType)
                listType.clear()
                databaseHandler.insertSeriesCategories(currentUser, list, {
                }, {
                })
                list.clear()
            }
        } catch (t: Throwable) {
            MyUtils.log(t.message.toString())
        }
    }

    /**
     * Fetches every live stream in a single response and hands the whole list to the database in
     * one call.
     */
    suspend fun liveTvStreams() {
        try {
            val call =
                RetrofitClient.api.getString(currentUser.hostUrl + "/player_api.php?" + currentUser.credentials() + "&action=get_live_streams")
                    .execute()
            if (call.isSuccessful) {
                val type = object : TypeToken<java.util.ArrayList<LiveTvStream?>?>() {}.type
                val streams: ArrayList<LiveTvStream> = Gson().fromJson(call.body(), type)
                databaseHandler.insertLiveTvStreams(currentUser, streams, {
                }, {
                })
                streams.clear()
            }
        } catch (t: Throwable) {
            MyUtils.log(t.message.toString())
        }
    }

    /**
     * Unlike the live streams method, this one also logs a non-success response.
     */
    suspend fun movieStreams() {
        try {
            val call =
                RetrofitClient.api.getString(currentUser.hostUrl + "/player_api.php?" + currentUser.credentials() + "&action=get_vod_streams")
                    .execute()
            if (call.isSuccessful) {
                val type = object : TypeToken<java.util.ArrayList<MovieStream?>?>() {}.type
                val streams: ArrayList<MovieStream> = Gson().fromJson(call.body(), type)
                databaseHandler.insertMovieStreams(currentUser, streams, {
                }, {
                })
                streams.clear()
            } else {
                MyUtils.log("response unsuccessfull moviestreams")
            }
        } catch (t: Throwable) {
            MyUtils.log("response exception moviestreams ${t.message}")
        }
    }

    /**
     * Follows the same steps as movieStreams, using the series action and SeriesStream items.
     */
    suspend fun seriesStreams() {
        try {
            val call =
                RetrofitClient.api.getString(currentUser.hostUrl + "/player_api.php?" + currentUser.credentials() + "&action=get_series")
                    .execute()
            if (call.isSuccessful) {
                val type = object : TypeToken<java.util.ArrayList<SeriesStream?>?>() {}.type
                val streams: ArrayList<SeriesStream> = Gson().fromJson(call.body(), type)
                databaseHandler.insertSeriesStreams(currentUser, streams, {
                }, {
                })
                streams.clear()
            } else {
                MyUtils.log("response unsuccessful seriesStreams")
            }
        } catch (t: Throwable) {
            MyUtils.log("response exception seriesstreams ${t.message}")
        }
    }

    /**
     * The guide is XMLTV served from its own endpoint. It is fetched before the TV categories, so
     * guide data is stored before the channels in the same run.
     */
    suspend fun epg() {
        try {
            val call =
                RetrofitClient.api.getString(currentUser.hostUrl + "/xmltv.php?" + currentUser.credentials())
                    .execute()
            if (call.isSuccessful) {
                // The whole response body is already in memory as a String, and it is turned back
                // into a stream because ProgrammeParser reads from an InputStream.
                val inputStream = IOUtils.toInputStream(call.body())
                val parser = ProgrammeParser()
                val list: ArrayList<Programme> =
                    parser.parse(inputStream)
                databaseHandler.insertCatchup(currentUser, list, {
                    MyUtils.log("success catchup stored")
                }, {
                    MyUtils.log("failure catchup stored")
                })
            }
        } catch (e: Exception) {
            MyUtils.print(e)
            MyUtils.log(e.message)
        }
    }

    /**
     * The flags are kept on the class rather than on a service instance, so observers can read
     * them without binding to the service, and each job writes the same three values.
     */
    companion object {

        /**
         * Every flag starts false and is only changed through postValue, because the refresh steps
         * run off the main thread.
         */
        val tvRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)
        val moviesRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)
        val seriesRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)

        fun enqueueWork(context: Context, action: String) {
            val intent = Intent(context, MyRefreshService::class.java)
            intent.action = action
            // The same job id is passed on every call, as JobIntentService requires one id per
            // service class, so all refresh requests share one queue.
            enqueueWork(context, MyRefreshService::class.java, 3451, intent)
        }
    }
}
