/*
 * Gives activities a context localized by LocaleHelper and a shared set of selection values
 * (country, season, leg, competition, players page). In onCreate each value is read from Prefs
 * into a field. Each change method writes Prefs first and then the field. Later activities
 * therefore load the new value, and the current one keeps using the field without re-reading
 * Prefs.
 */
package com.briletra.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.briletra.common.Prefs
import com.briletra.settings.LocaleHelper

open class BaseActivity : AppCompatActivity() {
    /**
     * These lateinit fields are assigned only in onCreate, so reading them before super.onCreate
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var country_id: String
    lateinit var country_name: String
    lateinit var season: String
    lateinit var leg_matches: String
    lateinit var leg_id: String
    lateinit var comp_id: String
    lateinit var leg_name: String
    lateinit var leg_logo: String
    lateinit var comp_name: String
    /**
     * Starts at 1 and is replaced in onCreate by the stored value, which also falls back to 1.
     */
    var players_page: Long = 1
    /**
     * Runs before onCreate, so every resource lookup in this activity goes through the context
     * returned by LocaleHelper.onAttach.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        country_id = Prefs.getString(this, "country_id")
        country_name = Prefs.getString(this, "country_name")
        season = Prefs.getString(this, "season")
        leg_matches = Prefs.getString(this, "leg_matches")
        leg_id = Prefs.getString(this, "leg_id")
        comp_id = Prefs.getString(this, "comp_id")
        comp_name = Prefs.getString(this, "comp_name")
        leg_name = Prefs.getString(this, "leg_name")
        leg_logo = Prefs.getString(this, "leg_logo")
        // Passing 1 as the default keeps the page at 1 when nothing has been stored yet.
        players_page = Prefs.getLong(this, "players_page", 1)
    }

    /**
     * Prefs is written before the field, so another activity created after this call reads the new
     * page in its own onCreate.
     */
    fun changePlayersPage(players_page: Long) {
        Prefs.put(this, "players_page", players_page)
        this.players_page = players_page
    }

    fun changeSeason(season: String) {
        Prefs.put(this, "season", season)
        this.season = season
    }

    fun changeCountryID(country: String) {
        Prefs.put(this, "country_id", country)
        country_id = country
    }

    fun changeCountryName(country_name: String) {
        Prefs.put(this, "country_name", country_name)
        this.country_name = country_name
    }

    fun changeLegMatches(leg_matches: String) {
        Prefs.put(this, "leg_matches", leg_matches)
        this.leg_matches = leg_matches
    }

    fun changeLegID(leg_id: String) {
        Prefs.put(this, "leg_id", leg_id)
        this.leg_id = leg_id
    }

    fun changeLegName(leg_name: String) {
        Prefs.put(this, "leg_name", leg_name)
        this.leg_name = leg_name
    }

    fun changeLegLogo(leg_logo: String) {
        Prefs.put(this, "leg_logo", leg_logo)
        this.leg_logo = leg_logo
    }

    fun changeCompId(comp_id: String) {
        Prefs.put(this, "comp_id", comp_id)
        this.comp_id = comp_id
    }

    fun changeCompName(comp_name: String) {
        Prefs.put(this, "comp_name", comp_name)
        this.comp_name = comp_name
    }
}
