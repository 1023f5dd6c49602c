/*
 * Match record with fixture, league, teams, goals, score and nullable events, carried between
 * Android components as Gson JSON inside a Bundle.
 */
package com.briletra.sportsGuide.football

import android.os.Bundle
import com.google.gson.Gson

data class Response(
    val fixture: Fixture,
val league: League,
val teams: Teams,
val goals: Goals,
val score: Score,
    val events: List<Event>?)

{
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("item", Gson().toJson(this))
        return bundle
    }


    companion object {
        /**
         * Reads back the "item" key written by toBundle; a null bundle throws.
         */
        fun fromBundle(bundle: Bundle?): Response {
            val json = bundle!!.getString("item")
            return Gson().fromJson(json, Response::class.java)
        }
    }
}
