package com.briletra.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextClock
import android.widget.Toast
import androidx.annotation.StringRes
import com.bumptech.glide.Glide
import com.briletra.common.Prefs
import com.briletra.player.BuildConfig
import com.briletra.player.R
import com.briletra.player.SubtitleResponse
import com.briletra.player.databinding.DialogPopupBinding
import com.briletra.repository.RetrofitClient
import com.briletra.settings.UpdateStatusActivity
import com.google.gson.Gson
import com.tapadoo.alerter.Alerter
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import java.io.File
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Shared helpers. Everything is in the companion, so Kotlin calls MyUtils.x and Java calls
 * MyUtils.Companion.x.
 */
class MyUtils {

    /** A subtitle language offered in the player settings: the code is sent to the subtitle server. */
    data class SubtitleLanguage(val code: String, val name: String) {
        override fun toString() = name
    }

    companion object {
        private const val TAG = "MyUtils"
        private const val SUBTITLE_URL = "http://203.0.113.10/~media/subtitle.php"
        private const val TMDB_IMAGES = "http://image.tmdb.org/t/p/"

        /** PendingIntent flag: immutable where the platform has the flag (API 23+). */
        val immutable: Int = if (Build.VERSION.SDK_INT >= 23) PendingIntent.FLAG_IMMUTABLE else 0

        /** The season the formula races are asked for: the current year. */
        val yearForRaces: Int get() = Calendar.getInstance().get(Calendar.YEAR)

        fun log(msg: Any?) {
            Log.d(TAG, msg.toString())
        }

        fun print(t: Throwable?) {
            Log.e(TAG, t?.message.toString(), t)
        }

        @JvmName("printThrowable")
        fun Throwable.print() = print(this)

        // Toasts are also asked for from IO threads, so they are shown on the main thread.
        private fun toast(context: Context?, length: Int, text: (Context) -> CharSequence?) {
            val ctx = context ?: return
            val show = Runnable { Toast.makeText(ctx, text(ctx), length).show() }
            if (Looper.myLooper() == Looper.getMainLooper()) show.run() else Handler(Looper.getMainLooper()).post(show)
        }

        fun showToast(context: Context?, msg: String?) = toast(context, Toast.LENGTH_SHORT) { msg }

        fun showToast(context: Context?, @StringRes resId: Int) = toast(context, Toast.LENGTH_SHORT) { it.getString(resId) }

        fun showLongToast(context: Context?, msg: String?) = toast(context, Toast.LENGTH_LONG) { msg }

        /**
         * A dialog on dialog_popup: the title, an optional message, and the buttons. A button
         * closes the dialog and then runs its action; a null negative text hides that button.
         */
        private fun dialog(
            context: Context, title: String?, msg: String?, yes: String, no: String?,
            onYes: (View) -> Unit, onNo: () -> Unit
        ) {
            val b = DialogPopupBinding.inflate(LayoutInflater.from(context))
            val dialog = AlertDialog.Builder(context).setView(b.root).create()
            b.tvTitle.text = title
            b.tvTitle.visibility = if (title == null) View.GONE else View.VISIBLE
            b.tvMsg.text = msg
            b.tvMsg.visibility = if (msg == null) View.GONE else View.VISIBLE
            b.tvSeparator.visibility = b.tvMsg.visibility
            b.btnPositive.text = yes
            b.btnPositive.setOnClickListener { dialog.dismiss(); onYes(it) }
            b.btnNegative.text = no
            b.btnNegative.visibility = if (no == null) View.GONE else View.VISIBLE
            b.btnNegative.setOnClickListener { dialog.dismiss(); onNo() }
            dialog.show()
            b.btnPositive.requestFocus()
        }

        fun popup(
            activity: Activity, title: String, msg: String?, yes: String, no: String,
            onYes: () -> Unit, onNo: () -> Unit = {}
        ) = dialog(activity, title, msg, yes, no, { onYes() }, onNo)

        /** A message with one button; onClick runs after the dialog closes. */
        fun infoPopup(context: Context, title: String?, msg: String?, btn: String, onClick: (View) -> Unit = {}) =
            dialog(context, title, msg, btn, null, onClick) {}

        fun loadGlide(iv: ImageView, url: String?, circle: Boolean = false) {
            val request = Glide.with(iv).load(url).placeholder(R.drawable.ic_placeholder)
            (if (circle) request.circleCrop() else request).into(iv)
        }

        fun ImageView.loadGlide(url: String?) = loadGlide(this, url)

        fun loadPoster(iv: ImageView, url: String) = loadGlide(iv, url)

        /** The episode image, or defaultThumb when it is missing or fails to load. */
        fun loadEpisodePoster(iv: ImageView, url: String, defaultThumb: String) {
            Glide.with(iv).load(url.ifEmpty { defaultThumb }).placeholder(R.drawable.ic_placeholder)
                .error(Glide.with(iv).load(defaultThumb)).into(iv)
        }

        /** TMDB profile paths ("/abc.jpg"): a small size for lists, the original for the person page. */
        fun loadCastProfile(iv: ImageView, path: String) = loadGlide(iv, TMDB_IMAGES + "w185" + path)

        fun loadCastProfileFull(iv: ImageView, path: String) = loadGlide(iv, TMDB_IMAGES + "original" + path)

        fun setupClock(clock: TextClock?) {
            clock ?: return
            val format = Prefs.getTimeFormat(clock.context)
            clock.format12Hour = format
            clock.format24Hour = format
        }

        /** 65_000 gives "01:05"; an hour or more gives "1:01:05". */
        fun formatMillis(millis: Long): String {
            val s = millis / 1000
            return if (s >= 3600) String.format(Locale.US, "%d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
            else String.format(Locale.US, "%02d:%02d", s / 60, s % 60)
        }

        fun formatDateAndTime(format: String, millis: Long): String =
            SimpleDateFormat(format, Locale.getDefault()).format(Date(millis))

        /** A null time gives "". */
        fun getDate(millis: Long?, format: String): String = millis?.let { formatDateAndTime(format, it) } ?: ""

        /**
         * An EPG time: the server's zone offset (toBeSubtracted, ms) is taken off and the user's
         * time difference (Prefs, hours) added, as the preview's progress bar does. It shows in the
         * user's time format (Prefs), whose default is the callers' format ("hh:mm a").
         */
        fun getDate1(millis: Long, toBeSubtracted: Number?, format: String, context: Context): String =
            formatDateAndTime(Prefs.getTimeFormat(context), millis - (toBeSubtracted?.toLong() ?: 0L) + millisInHour(Prefs.getDiff(context)))

        /** Today as api-sports takes it in date=, e.g. 2024-05-31. */
        fun getDateForMatches(): String = formatDateAndTime("yyyy-MM-dd", System.currentTimeMillis())

        /** The catch-up tab title of a day given as yyyy-MM-dd, e.g. "Fri, 31 May". */
        fun formatTabName(day: String): String = try {
            SimpleDateFormat("EEE, dd MMM", Locale.getDefault())
                .format(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day)!!)
        } catch (e: Throwable) {
            day
        }

        fun millisInHour(hours: Int): Long = hours * 3_600_000L

        /**
         * The start of the "recently added" window for a value of R.array.recent_added_times
         * ("72h"), in epoch seconds: the unit of the panel's added and last_modified columns.
         */
        fun getUsableTime(value: String): Long =
            System.currentTimeMillis() / 1000 - (value.removeSuffix("h").toLongOrNull() ?: 72L) * 3600

        /** -2 none known, -1 disconnected, 1 cellular, 2 wifi, 3 ethernet. */
        fun checkConnection(context: Context): Int {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return -2
            val info = cm.activeNetworkInfo
            if (info == null || !info.isConnected) return -1
            return when (info.type) {
                ConnectivityManager.TYPE_MOBILE -> 1
                ConnectivityManager.TYPE_WIFI -> 2
                ConnectivityManager.TYPE_ETHERNET -> 3
                else -> -2
            }
        }

        /** True on devices without a touchscreen (TV boxes driven by a remote). */
        fun notTouch(context: Context): Boolean =
            !context.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)

        /** The picture-in-picture button shows only where the device offers picture-in-picture. */
        fun showOrHidePiP(view: View) {
            val pip = Build.VERSION.SDK_INT >= 26 &&
                view.context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
            view.visibility = if (pip) View.VISIBLE else View.GONE
        }

        /** The resolution badge for a video width. */
        fun getProperResLogo(width: Int): Int = when {
            width >= 3840 -> R.drawable.ic_4k
            width >= 1920 -> R.drawable.ic_fhd
            width >= 1280 -> R.drawable.ic_hd
            else -> R.drawable.ic_sd
        }

        fun getMedia(libVLC: LibVLC?, url: String): Media? = libVLC?.let { Media(it, Uri.parse(url)) }

        /** The names are those of R.array.languages, which the older subtitle settings store. */
        fun getSubtitlesLanguages(): List<SubtitleLanguage> = listOf(
            SubtitleLanguage("en", "English"), SubtitleLanguage("ar", "Arabic"),
            SubtitleLanguage("fr", "French"), SubtitleLanguage("de", "German"),
            SubtitleLanguage("es", "Spanish"), SubtitleLanguage("tr", "Turkish")
        )

        /**
         * Asks the subtitle server for an episode's subtitles in one language, downloads the
         * listed files into the folder and adds them to the player. Blocking: call it off the
         * main thread.
         */
        fun downloadSubtitleNow(
            activity: Activity, language: String, tmdbId: String?, season: String?, episode: String?,
            folder: File?, mediaPlayer: MediaPlayer?
        ) {
            try {
                val user = Prefs.getCurrentUser(activity)
                val request = "$SUBTITLE_URL?language=$language&user=${URLEncoder.encode(user.userName + user.password, "UTF-8")}" +
                    "&tmdb_id=$tmdbId&season=$season&episode=$episode"
                // The request carries the user's credentials, so they are left out of the log
                log("subtitle request language=$language tmdb_id=$tmdbId season=$season episode=$episode")
                val body = RetrofitClient.api.getString(request)?.execute()?.body() ?: return
                val json = Gson().fromJson(body, SubtitleResponse::class.java)
                val paths = json.paths
                if (json.status != true || paths.isNullOrEmpty()) return
                showLongToast(activity, "Found ${paths.size} subtitles for this episode\nDownload started !")
                val files = paths.mapIndexed { index, path ->
                    File(folder, "episode_sub_$index.vtt").apply {
                        writeText(RetrofitClient.api.getString(path)?.execute()?.body() ?: "")
                    }
                }
                files.forEach { mediaPlayer?.addSlave(0, Uri.fromFile(it), false) }
                activity.runOnUiThread {
                    Alerter.create(activity).setText("Downloaded ${files.size} $language subtitles")
                        .setIcon(R.drawable.cast_ic_mini_controller_closed_caption).setIconColorFilter(0)
                        .setBackgroundColorRes(R.color.semi_constant).show()
                }
            } catch (t: Throwable) {
                log("errrr ${t.message}")
            }
        }

        /** The TMDB id at the start of a panel backdrop file name ("…/385128_movie_backdrop_0.jpg"). */
        fun extractSeriesId(backdrop: Any?): String {
            val path = (if (backdrop is List<*>) backdrop.firstOrNull() else backdrop)?.toString() ?: return ""
            return path.substringAfterLast('/').takeWhile { it.isDigit() }
        }

        /** A statistic such as 12, 12.0, "55%" or null as a number for a progress bar. */
        fun convertToInteger(value: Any?): Int =
            value?.toString()?.filter { it.isDigit() || it == '.' || it == '-' }?.toDoubleOrNull()?.toInt() ?: 0

        /** A statistic for display: null shows 0, and Gson's 12.0 shows 12. */
        fun zeroIfNullAndRemovePointZero(value: Any?): String = value?.toString()?.removeSuffix(".0") ?: "0"

        /** Opens the app's page in the store, on the web when no store app is there. */
        fun rateNow(activity: Activity) {
            val id = activity.packageName
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")))
            } catch (e: ActivityNotFoundException) {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")))
            }
        }

        /**
         * Shows the update status: cv the installed version, av the newest one known, yes when
         * av is newer. The app knows no update source besides its own build, so it reports its
         * own version as the newest; the screen's button leads to the store page.
         */
        fun checkUpdates(activity: Activity) {
            activity.startActivity(
                Intent(activity, UpdateStatusActivity::class.java).putExtra("cv", BuildConfig.VERSION_NAME)
                    .putExtra("av", BuildConfig.VERSION_NAME).putExtra("yes", false)
            )
        }

        /** Copies the web pages bundled in assets/website, if any, to files/website. */
        fun copyWebSite(activity: Activity) {
            try {
                val names = activity.assets.list("website") ?: return
                val dir = File(activity.filesDir, "website").apply { mkdirs() }
                names.forEach { name ->
                    activity.assets.open("website/$name").use { input ->
                        File(dir, name).outputStream().use { input.copyTo(it) }
                    }
                }
            } catch (e: Throwable) {
                log("copyWebSite ${e.message}")
            }
        }
    }
}
