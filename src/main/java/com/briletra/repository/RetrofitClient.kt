package com.briletra.repository

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper

import com.briletra.repository.models.LiveTvStream
import com.briletra.repository.models.ProfileUser
import com.briletra.repository.models.epg.Epg_listings
import com.briletra.settings.UserHelper

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The shared HTTP client, the Retrofit service built on it and the panel's stream URLs.
 */
object RetrofitClient {

    /**
     * With the system property briletra.standin set (e.g. http://127.0.0.1:8080), every request for
     * a host other than 127.0.0.1/localhost goes to that server instead, path and query kept, with
     * the original host in the header X-Original-Host. Unset, requests go where they are addressed.
     */
    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        val standIn = System.getProperty("briletra.standin")?.let { HttpUrl.parse(it) }
        val host = request.url().host()
        if (standIn == null || host == "127.0.0.1" || host == "localhost") chain.proceed(request)
        else chain.proceed(
            request.newBuilder()
                .url(request.url().newBuilder().scheme(standIn.scheme()).host(standIn.host()).port(standIn.port()).build())
                .header("X-Original-Host", host)
                .build()
        )
    }.build()

    // getString returns the raw text, so the scalars converter comes ahead of Gson. Callbacks run on
    // the main thread (Retrofit's default on Android, set here for hosts it does not detect as such):
    // the callers touch views in them.
    @get:JvmName("api")
    val api: API = Retrofit.Builder()
        .baseUrl(API.TMDB_BASE_URL)
        .client(client)
        // Callbacks on the main thread, as Retrofit gives them on Android (also where it can't tell it runs there).
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(API::class.java)

    fun getApi(): API = api

    private fun base(user: ProfileUser?, kind: String) =
        "${user?.hostUrl}/$kind/${Uri.encode(user?.userName)}/${Uri.encode(user?.password)}/"

    fun getLiveStreamTS(user: ProfileUser, streamId: String) = base(user, "live") + "$streamId.ts"

    fun getLiveStreamM3U8(user: ProfileUser?, streamId: String) = base(user, "live") + "$streamId.m3u8"

    fun getMovieStream(user: ProfileUser?, streamId: String, extension: String) =
        base(user, "movie") + "$streamId.$extension"

    fun getEpisodeStream(user: ProfileUser?, episodeId: String, extension: String) =
        base(user, "series") + "$episodeId.$extension"

    /**
     * The archive of the listing: .../timeshift/U/P/{minutes}/{yyyy-MM-dd:HH-mm}/{stream_id}.ts, the
     * start taken as written in the listing ("yyyy-MM-dd HH:mm:ss", the panel's time).
     */
    fun getTimeShiftStream(context: Context, stream: LiveTvStream, listing: Epg_listings): String {
        val minutes = (listing.stop_timestamp!! - listing.start_timestamp!!) / 60
        val start = listing.start!!.substring(0, 16).replace(' ', ':').replaceRange(13, 14, "-")
        return base(UserHelper.getCurrentUser(context), "timeshift") + "$minutes/$start/${stream.stream_id}.ts"
    }

    /**
     * Follows the redirects of the url and gives the final address on the main thread; on a
     * failure or an error status, the url itself.
     */
    fun getRealStreamUrl(url: String, callback: (String) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val realUrl = try {
                client.newCall(Request.Builder().url(url).build()).execute()
                    .use { if (it.isSuccessful) it.request().url().toString() else url }
            } catch (t: Throwable) {
                url
            }
            withContext(Dispatchers.Main) { callback(realUrl) }
        }
    }

    fun get200CastProfile(path: String?) = "https://image.tmdb.org/t/p/w200${path ?: ""}"
}
