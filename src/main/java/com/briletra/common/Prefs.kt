/*
 * Stores and reads the app's user settings, license flags, refresh timestamps, the signed-in
 * profile and per-episode progress, all in the single default SharedPreferences store. Each
 * setting is a getter/setter pair on the companion object, bound to one key constant. Getters
 * return a fixed default when the key is absent, and setters write through an editor with either
 * apply or commit. The three refresh setters also call sendBro after writing, and the current
 * profile is stored as Gson JSON. A key must always be read with the type it was written with,
 * because SharedPreferences throws ClassCastException on a type mismatch.
 */
package com.briletra.common

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.briletra.home.sendBro
import com.briletra.repository.models.ProfileUser
import com.briletra.repository.models.seriesInfo.Episode
import com.briletra.settings.MyArrays

/**
 * Has no instance members, so callers use the companion functions as Prefs.getX(context) without
 * creating an object.
 */
class Prefs {

    companion object {
        /**
         * Key strings are the names saved on disk. Changing one makes earlier saved values
         * unreachable, and the matching getter then falls back to its default.
         */
        private const val KEY_AUTO_CLEAR_CACHE = "auto_clr_c"
        private const val KEY_SHOW_FULL_EGP = "show_full_epg"
        private const val KEY_DOWNLOAD_SUBTITLE = "download_subtitle"
        private const val KEY_ACTIVE_SUBTITLE = "active_subtitle"
        private const val KEY_PARENT_CODE = "parent_code"
        private const val KEY_AUTO_UPDATE_EPG = "auto_update_epg"
        /**
         * Public, unlike the other keys, so code outside this class can refer to the language key
         * directly.
         */
        const val KEY_LANGUAGE = "language"
        private const val KEY_STREAM_FORMAT = "st_formt"
        private const val KEY_ACTIVATED = "activated"
        private const val KEY_ACTIVATED_ONE_TIME = "one_time_activated"
        private const val KEY_ACTIVATED_YEARLY = "yearly_activated"
        private const val KEY_IS_TRIAL_YEARLY = "yearly_is_trial"
        private const val KEY_AUTO_RENEWING = "yearly_expiry_billing"
        private const val KEY_NEXT_BILLING = "yearly_next_billing"

        private const val KEY_HAS_SETUP = "setup"

        private const val KEY_AUTO_START = "auto_start"
        private const val KEY_REFRESHED_MOVIES = "m_refr"
        private const val KEY_REFRESHED_TV = "t_refr"
        private const val KEY_REFRESHED_SEIRES = "s_refr"
        private const val KEY_USER_AGENT = "agent"
        private const val KEY_SUB_LANG2 = "sub_lang2"
        private const val KEY_SUB_LANG1 = "sub_lang1"
        private const val KEY_NEW_SUB_LANG2 = "sub_lang2_new"
        private const val KEY_NEW_SUB_LANG1 = "sub_lang1_new"

        private const val KEY_PLAY_FIRST_CHANNEL = "play_f_chan"
        private const val KEY_AUTO_PLAY = "auto_play"
        private const val KEY_ASPECT_RATIO = "aspect_ratio"
        private const val KEY_DIFF = "time_diff"
        private const val KEY_EXTERNAL_EPG = "ex_epg"
        private const val KEY_VPN = "vpn"
        private const val KEY_TIME_FORMAT = "time_for"
        private const val KEY_DATE_FORMAT = "date_for"

        private const val KEY_CURRENT_USER = "cur_user"

        private const val KEY_RECENT_WATCHED_NUMBER = "recent_watched"
        private const val KEY_RECENT_ADDED_TIME = "recent_added_time"
        private const val KEY_RECENT_ADDED_BY_TIME = "recent_added_by_time"
        private const val KEY_RECENT_ADDED_NUMBER = "recent_added"

        private const val KEY_DELAY_SECONDS = "delay_secs"
        private const val KEY_AUTO_PLAY_NEXT_EPISODE = "auto_play_n_epi"

        /**
         * Codes saved by putStreamFormat and read by getStreamFormat, which returns STREAM_DEFAULT
         * when nothing is stored.
         */
        const val STREAM_DEFAULT = 1
        const val STREAM_TS = 2
        const val STREAM_HLS = 3

        private const val KEY_REF_NO = "ref_no"
        private const val KEY_REF_TYPE = "ref_type"
        private const val KEY_OPEN_GL = "open_gl"
        private const val KEY_OPEN_SL = "open_sl"

        private const val KEY_DECODER = "decoder"
        /**
         * Codes saved by putDecoder; getDecoder returns DEC_NATIVE when the key is unset.
         */
        const val DEC_NATIVE = 1
        const val DEC_HW = 2
        const val DEC_SW = 3

        /**
         * Unit codes saved by putRefType. With the getRefNo and getRefType defaults both 1, an
         * untouched install reads as a count of 1 paired with REF_DAYS.
         */
        const val REF_DAYS = 1
        const val REF_WEEKS = 2
        const val REF_MONTHS = 3

        /* subtitile settings */
        fun getSubLang2(activity: Context): String {
            // There are two separate subtitle pairs. The KEY_SUB_LANG keys default to full
            // language names, while the KEY_NEW_SUB_LANG keys default to short codes, and writing
            // one pair never updates the other. The elvis repeats the default only to turn the
            // nullable result into a non-null String.
            return Prefs.getPrefs(activity).getString(KEY_SUB_LANG2, "Arabic") ?: "Arabic"
        }

        fun putSubLang2(context: Context, code: String) {
            Prefs.getPrefs(context).edit().putString(KEY_SUB_LANG2, code).apply()
        }

        fun getSubLang1(activity: Context): String {
            return Prefs.getPrefs(activity).getString(KEY_SUB_LANG1, "English") ?: "English"
        }

        fun putSubLang1(context: Context, code: String) {
            Prefs.getPrefs(context).edit().putString(KEY_SUB_LANG1, code).apply()
        }

        /**
         * Defaults to a short code rather than a name, so callers of the new pair must expect
         * codes such as "ar".
         */
        fun getNewSubLang2(activity: Context): String {
            return Prefs.getPrefs(activity).getString(KEY_NEW_SUB_LANG2, "ar") ?: "ar"
        }

        fun putNewSubLang2(context: Context, code: String) {
            Prefs.getPrefs(context).edit().putString(KEY_NEW_SUB_LANG2, code).apply()
        }
        fun getNewSubLang1(activity: Context): String {
            return Prefs.getPrefs(activity).getString(KEY_NEW_SUB_LANG1, "en") ?: "en"
        }

        fun putNewSubLang1(context: Context, code: String) {
            Prefs.getPrefs(context).edit().putString(KEY_NEW_SUB_LANG1, code).apply()
        }


        fun getDownloadSubtitle(activity: Context): Boolean {
            return Prefs.getPrefs(activity).getBoolean(KEY_DOWNLOAD_SUBTITLE, true)
        }

        fun putDownloadSubtitle(context: Context, code: Boolean) {
            Prefs.getPrefs(context).edit().putBoolean(KEY_DOWNLOAD_SUBTITLE, code).apply()
        }

        /* autoplay first chanel */
        fun getAutoPlayFirstChannel(activity: Context): Boolean {
            return Prefs.getPrefs(activity).getBoolean(KEY_PLAY_FIRST_CHANNEL, true)
        }

        fun putAutoPlayFirstChannel(context: Context, code: Boolean) {
            Prefs.getPrefs(context).edit().putBoolean(KEY_PLAY_FIRST_CHANNEL, code).apply()
        }


        //------------------- Yearly auto renewing --------->
        fun getAutoRenewBilling(activity: Context): Boolean {
            // Defaults to false until a value is saved. It is written with apply, unlike the
            // yearly activation flag below, which uses commit.
            return Prefs.getPrefs(activity).getBoolean(KEY_AUTO_RENEWING, false)
        }

        fun putAutoRenewBilling(context: Context, code: Boolean) {
            Prefs.getPrefs(context).edit().putBoolean(KEY_AUTO_RENEWING, code).apply()
        }

        fun getNextBilling(activity: Context): Long {
            // Returns -1L until a billing value has been stored, which lets callers tell "never
            // set" apart from any saved non-negative value.
            return Prefs.getPrefs(activity).getLong(KEY_NEXT_BILLING, -1L)
        }

        fun putNextBilling(context: Context, code: Long) {
            Prefs.getPrefs(context).edit().putLong(KEY_NEXT_BILLING, code).apply()
        }

        fun getActivationYearly(activity: Context): Boolean {
            return Prefs.getPrefs(activity).getBoolean(KEY_ACTIVATED_YEARLY, false)
        }

        fun putActivationYearly(context: Context, code: Boolean) {
            // commit writes to disk synchronously before returning, so the flag persists even if
            // the process ends right after. apply, used by most other setters, updates memory at
            // once and writes in the background.
            Prefs.getPrefs(context).edit().putBoolean(KEY_ACTIVATED_YEARLY, code).commit()
        }
        //---------------------------------------------------------

        fun getActivationOneTime(activity: Context): Boolean {
            return Prefs.getPrefs(activity).getBoolean(KEY_ACTIVATED_ONE_TIME, false)
        }

        fun putActivationOneTime(context: Context, code: Boolean) {
            Prefs.getPrefs(context).edit().putBoolean(KEY_ACTIVATED_ONE_TIME, code).commit()
        }


        fun getActivation(activity: Context): Boolean {
            return Prefs.getPrefs(activity).getBoolean(KEY_ACTIVATED, false)
        }

        fun putActivation(context: Context, code: Boolean) {
            Prefs.getPrefs(context).edit().putBoolean(KEY_ACTIVATED, code).commit()
        }

        fun getExternalEPG(activity: Context): String? {
            // Returns null rather than a default when nothing has been saved, so callers must
            // handle null; getVPN behaves the same way.
            return Prefs.getPrefs(activity).getString(KEY_EXTERNAL_EPG, null)
        }

        fun putExternalEPG(context: Context, code: String) {
            Prefs.getPrefs(context).edit().putString(KEY_EXTERNAL_EPG, code).apply()
        }

        fun getVPN(activity: Context): String? {
            return Prefs.getPrefs(activity).getString(KEY_VPN, null)
        }

        fun putVPN(context: Context, code: String) {
            // Written with commit, so the value is on disk before the call returns.
            Prefs.getPrefs(context).edit().putString(KEY_VPN, code).commit()
        }

        /* formats */
        fun getFormats(activity: Context): String {
            // Joins the two saved format strings with two spaces, a pipe and two spaces. For
            // example, time format A and date format B give "A  |  B".
            return getTimeFormat(activity) + "  |  " + getDateFormat(activity)
        }

        fun getDateFormat(context: Context): String {
            // The default is the first entry of MyArrays.dateFormats, looked up on every call, so
            // reordering that array changes what an unset preference returns.
            return Prefs.getPrefs(context).getString(KEY_DATE_FORMAT, MyArrays.dateFormats[0])
                ?: MyArrays.dateFormats[0]

        }

        fun putDateFormat(context: Context, code: String) {
            Prefs.getPrefs(context).edit().putString(KEY_DATE_FORMAT, code).commit()
        }

        fun getTimeFormat(context: Context): String {
            return Prefs.getPrefs(context).getString(KEY_TIME_FORMAT, MyArrays.timeFormats[0])
                ?: MyArrays.timeFormats[0]
        }

        fun putTimeFormat(context: Context, code: String) {
            Prefs.getPrefs(context).edit().putString(KEY_TIME_FORMAT, code).commit()
        }

        /* recent watched number */
        fun getRecentWatchedNumber(activity: Context): Int {
            // Defaults to 15 when no count has been saved.
            return Prefs.getPrefs(activity).getInt(KEY_RECENT_WATCHED_NUMBER, 15)
        }

        fun putRecentWatchedNumber(context: Context, code: Any?) {
            // Accepts any value and parses its string form. "20" or 20 store 20, while null
            // (string "null"), "" or "3.5" make toInt throw, and 15 is stored instead, so bad
            // input resets to the default rather than failing.
            Prefs.getPrefs(context).edit().putInt(KEY_RECENT_WATCHED_NUMBER, try {
                code.toString().toInt()
            } catch (e: Throwable) { 15 }).apply()
        }

        //----------- Recent added -> by time ------->
        fun getRecentAddedTime(activity: Context): String {
            return Prefs.getPrefs(activity).getString(KEY_RECENT_ADDED_TIME, "72h") ?: "50"
        }

        fun putRecentAddedTime(context: Context, code: String) {
            Prefs.getPrefs(context).edit().putString(KEY_RECENT_ADDED_TIME, code).apply()
        }

        fun getRecentByTime(activity: Context): Boolean {
            return Prefs.getPrefs(activity).getBoolean(KEY_RECENT_ADDED_BY_TIME, false)
        }

        fun putRecentByTime(context: Context, code: Boolean) {
            Prefs.getPrefs(context).edit().putBoolean(KEY_RECENT_ADDED_BY_TIME, code).commit()
        }
        //--------------------------------------------

        fun getRecentAddedNumber(activity: Context): String {
            // Stored as a String, unlike the Int recent-watched count, so callers must parse it
            // themselves; the default is "50".
            return Prefs.getPrefs(activity).getString(KEY_RECENT_ADDED_NUMBER, "50") ?: "50"
        }

        fun putRecentAddedNumber(context: Context, code: String) {
            Prefs.getPrefs(context).edit().putString(KEY_RECENT_ADDED_NUMBER, code).apply()
        }

        /* auto clear cache */
        fun getAutoClearCache(activity: Context): Boolean {
            return Prefs.getPrefs(activity).getBoolean(KEY_AUTO_CLEAR_CACHE, true)
        }

        fun putAutoClearCache(context: Context, code: Boolean) {
            Prefs.getPrefs(context).edit().putBoolean(KEY_AUTO_CLEAR_CACHE, code).apply()
        }

        /* delay seconds */
        fun getDelaySecs(activity: Context): Int {
            // Defaults to 5 when unset.
            return Prefs.getPrefs(activity).getInt(KEY_DELAY_SECONDS, 5)
        }

        fun putDelaySecs(context: Context, code: Any?) {
            // Same parsing as putRecentWatchedNumber but with fallback 5: "8" stores 8, and "abc"
            // stores 5.
            Prefs.getPrefs(context).edit().putInt(KEY_DELAY_SECONDS, try {
                code.toString().toInt()
            } catch (e: Throwable) { 5 }).apply()
        }

        /* auto play next episode */
        fun getAutoPlayNextEpisode(activity: Context): Boolean {
            return Prefs.getPrefs(activity).getBoolean(KEY_AUTO_PLAY_NEXT_EPISODE, true)
        }

        fun putAutoPlayNextEpisode(context: Context, code: Boolean) {
            Prefs.getPrefs(context).edit().putBoolean(KEY_AUTO_PLAY_NEXT_EPISODE, code).apply()
        }

        /* refrence */
        fun getRefNo(activity: Context): Int {
            return Prefs.getPrefs(activity).getInt(KEY_REF_NO, 1)
        }

        fun putRefNo(context: Context, code: Any) {
            // code is non-null here, so its string form is never "null"; any text that is not a
            // whole integer stores 1.
            Prefs.getPrefs(context).edit().putInt(KEY_REF_NO, try {
                code.toString().toInt()
            } catch (e: Throwable) { 1 }).apply()
        }

        fun getRefType(activity: Context): Int {
            return Prefs.getPrefs(activity).getInt(KEY_REF_TYPE, 1)
        }

        /**
         * Any Int is stored as given; nothing checks it against the REF codes.
         */
        fun putRefType(context: Context, code: Int) {
            Prefs.getPrefs(context).edit().putInt(KEY_REF_TYPE, code).apply()
        }


        fun getOpenGL(activity: Context): Boolean {
            return Prefs.getPrefs(activity).getBoolean(KEY_OPEN_GL, false)
        }

        fun putOpenGL(context: Context, code: Boolean) {
            Prefs.getPrefs(context).edit().putBoolean(KEY_OPEN_GL, code).apply()
        }

        fun getOpenSL(activity: Context): Boolean {
            return Prefs.getPrefs(activity).getBoolean(KEY_OPEN_SL, false)
        }

        fun putOpenSL(context: Context, code: Boolean) {
            Prefs.getPrefs(context).edit().putBoolean(KEY_OPEN_SL, code).apply()
        }

        /* decoder number */
        fun getDecoder(activity: Context): Int {
            return Prefs.getPrefs(activity).getInt(KEY_DECODER, DEC_NATIVE)
        }

        fun putDecoder(context: Context, code: Int) {
            Prefs.getPrefs(context).edit().putInt(KEY_DECODER, code).apply()
        }


        /* stream format */
        fun getStreamFormat(activity: Context): Int {
            // Returns STREAM_DEFAULT when unset. putStreamFormat stores any Int, not only the
            // three STREAM codes.
            return Prefs.getPrefs(activity).getInt(KEY_STREAM_FORMAT, STREAM_DEFAULT)

        }

        fun putStreamFormat(context: Context, code: Int) {
            Prefs.getPrefs(context).edit().putInt(KEY_STREAM_FORMAT, code).apply()
        }

        /* time different */
        fun getDiff(activity: Context): Int {
            // Returns 0 when no value has been saved.
            return Prefs.getPrefs(activity).getInt(KEY_DIFF, 0)
        }

        fun putDiff(context: Context, code: Int) {
            Prefs.getPrefs(context).edit().putInt(KEY_DIFF, code).apply()
        }

        /* autoplay for live */
        fun getAutoPlay(activity: Context): Boolean {
            return Prefs.getPrefs(activity).getBoolean(KEY_AUTO_PLAY, true)
        }

        fun putAutoPlay(context: Context, code: Boolean) {
            Prefs.getPrefs(context).edit().putBoolean(KEY_AUTO_PLAY, code).apply()
        }

        /* active subtitle */

        fun getActiveSubtitle(activity: Context): Boolean {
            return Prefs.getPrefs(activity).getBoolean(KEY_ACTIVE_SUBTITLE, true)
        }

        fun putActiveSubtitle(context: Context, code: Boolean) {
            Prefs.getPrefs(context).edit().putBoolean(KEY_ACTIVE_SUBTITLE, code).apply()
        }

        /* full epg */
        fun getFullEpg(activity: Context): Boolean {
            return Prefs.getPrefs(activity).getBoolean(KEY_SHOW_FULL_EGP, true)
        }

        fun putFullEpg(context: Context, code: Boolean) {
            Prefs.getPrefs(context).edit().putBoolean(KEY_SHOW_FULL_EGP, code).apply()
        }

        /* autostart */
        fun getAutoStart(activity: Context): Boolean {
            return Prefs.getPrefs(activity).getBoolean(KEY_AUTO_START, true)
        }

        fun putAutoStart(context: Context, code: Boolean) {
            Prefs.getPrefs(context).edit().putBoolean(KEY_AUTO_START, code).apply()
        }

        /* user agent */
        fun getAgent(activity: Context): String {
            // The stored default applies only when the key is absent. An explicitly saved empty
            // string is caught by isEmpty and replaced with the second fallback, so this never
            // returns an empty string.
            var str: String? = Prefs.getPrefs(activity).getString(KEY_USER_AGENT, "All_IPTV_V4")
            if (TextUtils.isEmpty(str)) {
                str = "SkyMediaA31"
            }
            return str ?: "SkyMediaA31"
        }

        fun putAgent(context: Context, code: String) {
            Prefs.getPrefs(context).edit().putString(KEY_USER_AGENT, code).apply()
        }

        /* series refresh */
        fun getSeriesRefresh(activity: Context): Long {
            // Returns -1 until a refresh time has been saved; the movie and TV getters use the
            // same sentinel.
            return Prefs.getPrefs(activity).getLong(KEY_REFRESHED_SEIRES, -1)

        }

        fun putSeriesRefresh(context: Context, code: Long) {
            // Written with commit before sendBro is called, so code that reacts to that call and
            // reads getSeriesRefresh already sees the new time. The movie and TV setters follow
            // the same order.
            Prefs.getPrefs(context).edit().putLong(KEY_REFRESHED_SEIRES, code).commit()
            context.sendBro("com.app.refreshed_series")
        }

        /* movies refresh */
        fun getMoviesRefresh(activity: Context): Long {
            return Prefs.getPrefs(activity).getLong(KEY_REFRESHED_MOVIES, -1)
        }

        fun putMoviesRefresh(context: Context, code: Long) {
            Prefs.getPrefs(context).edit().putLong(KEY_REFRESHED_MOVIES, code).commit()
            context.sendBro("com.app.refreshed_movie")
        }


        /* tv refresh */
        fun getTvRefresh(activity: Context): Long {
            return Prefs.getPrefs(activity).getLong(KEY_REFRESHED_TV, -1)
        }

        fun putTvRefresh(context: Context, code: Long) {
            Prefs.getPrefs(context).edit().putLong(KEY_REFRESHED_TV, code).commit()
            context.sendBro("com.app.refreshed_tv")
        }

        /* current user */
        fun getCurrentUser(context: Context): ProfileUser {
            // An empty default covers both an absent key and a profile cleared by
            // putCurrentUser(null).
            val json = Prefs.getPrefs(context).getString(KEY_CURRENT_USER, "")
            if (TextUtils.isEmpty(json))
                // Returns a placeholder built from 0, four empty strings and false instead of
                // null, so callers always receive a ProfileUser.
                return ProfileUser(0, "", "", "", "", false)
            // Gson rebuilds the profile from JSON. Malformed JSON makes fromJson throw
            // JsonSyntaxException, which is not caught here.
            return Gson().fromJson(json, ProfileUser::class.java)
        }

        fun putCurrentUser(context: Context, code: ProfileUser?) {
            if (code == null)
                // Clearing stores an empty string rather than removing the key, and getCurrentUser
                // treats that the same as a missing profile.
                Prefs.getPrefs(context).edit().putString(KEY_CURRENT_USER, "").commit()
            else {
                // Serializes the whole profile to one JSON string, so every field is replaced on
                // each save.
                val json = Gson().toJson(code)
                Prefs.getPrefs(context).edit().putString(KEY_CURRENT_USER, json).commit()
            }
        }

        /* first time */
        fun getSetup(activity: Context): Boolean {
            return Prefs.getPrefs(activity).getBoolean(KEY_HAS_SETUP, false)

        }

        fun putSetup(context: Context, code: Boolean) {
            // Written with apply, so the flag is visible in memory at once and reaches disk in the
            // background.
            Prefs.getPrefs(context).edit().putBoolean(KEY_HAS_SETUP, code).apply()

        }

        /* language */
        fun getLanguage(activity: Context): String {
            // Returns "en" when the key is absent; the empty-string fallback only satisfies the
            // nullable return type.
            return Prefs.getPrefs(activity).getString(KEY_LANGUAGE, "en") ?: ""
        }

        fun putLanguage(context: Context, code: String) {
            // Written with commit, so the chosen language is on disk before this returns.
            Prefs.getPrefs(context).edit().putString(KEY_LANGUAGE, code).commit()

        }

        /* auto update epg */
        fun getAutoUpdateEpg(activity: Context): Boolean {
            return Prefs.getPrefs(activity).getBoolean(KEY_AUTO_UPDATE_EPG, true)
        }

        fun putAutoUpdateEpg(context: Context, code: Boolean) {
            Prefs.getPrefs(context).edit().putBoolean(KEY_AUTO_UPDATE_EPG, code).apply()
        }

        /* parent code */
        fun getParentCode(activity: Context): String {
            // An empty string means no parental code has been saved.
            return Prefs.getPrefs(activity).getString(KEY_PARENT_CODE, "") ?: ""
        }

        fun putParentCode(context: Context, code: String) {
            Prefs.getPrefs(context).edit().putString(KEY_PARENT_CODE, code).commit()
        }

        /* aspect ratio */
        fun getAspectRatio(activity: Context): String {
            return Prefs.getPrefs(activity).getString(KEY_ASPECT_RATIO, "Default") ?: "Default"
        }

        fun putAspectRatio(context: Context, ratio: String?) {
            // A null ratio is ignored, leaving the previous aspect ratio in place instead of
            // clearing it.
            if (ratio != null) {
                Prefs.getPrefs(context).edit().putString(KEY_ASPECT_RATIO, ratio).apply()
            }
        }

        /* main */
        fun getPrefs(context: Context): SharedPreferences {
            // Every method in this class reads and writes through this one store, so the keys here
            // share a namespace with any key passed to the generic put and get functions below.
            return PreferenceManager.getDefaultSharedPreferences(context)
        }

        fun put(context: Context, key: String, value: Long) {
           // Long writer using apply; read these keys back with get, getLong or getProgress.
           Prefs.getPrefs(context).edit().putLong(key, value).apply()
        }

        fun put(context: Context, key: String, value: String) {
           // String writer using commit; read these keys back with getString. Reading a
           // string-stored key through get or getLong throws ClassCastException.
           Prefs.getPrefs(context).edit().putString(key, value).commit()
        }

        fun getString(context: Context, key: String): String {
            // Returns an empty string when the key is missing.
            return Prefs.getPrefs(context).getString(key, "") ?: ""
        }

        fun get(context: Context, key: String): Int {
            // Reads a Long and narrows it with toInt, which keeps only the low 32 bits. 1500L
            // gives 1500, but 4294967297L gives 1, and a missing key gives 0.
            return Prefs.getPrefs(context).getLong(key, 0L).toInt()
        }

        fun getLong(context: Context, key: String, defaultValue: Long = 0L): Long {
            // Same read as get but without narrowing, and with a caller-chosen default that is 0L
            // when omitted.
            return Prefs.getPrefs(context).getLong(key, defaultValue)
        }

        fun getProgress(context: Context, episode: Episode): Int {
            // The key is the episode title followed directly by its id, so title "Pilot" and id 12
            // give "Pilot12". Progress must be saved under that key with the Long overload of put,
            // and a missing entry reads as 0.
            return Prefs.get(context, episode.title + episode.id)
        }
    }

}
