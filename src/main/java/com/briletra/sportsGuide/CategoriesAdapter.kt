/*
 * Binds `SportsCategory` items into the view holder type from the radio stations adapter and
 * routes each tap to a per-sport activity chosen by the item's key. `items` is an observable
 * delegate, so every reassignment through `setList` calls `autoNotify` with the old and new lists,
 * matching items by key. onBindViewHolder fills the name and icon and installs a click listener
 * that starts the activity for that key.
 */
package com.briletra.sportsGuide

import android.content.Intent
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briletra.home.autoNotify
import com.briletra.radio.StationsAdapter.Companion.VhStation
import com.briletra.sportsGuide.baseball.MatchesActivity
import com.briletra.sportsGuide.basketball.MatchesActivity as BBMatchesActivity
import com.briletra.sportsGuide.football.FootballTypesActivity
import com.briletra.sportsGuide.formula.CountriesActivity
import com.briletra.sportsGuide.handball.MatchesActivity as HBMatchesActivity
import com.briletra.sportsGuide.hockey.MatchesActivity as HMatchesActivity
import com.briletra.sportsGuide.nba.MatchesActivity as NBAMatchesActivity
import com.briletra.sportsGuide.nfl.MatchesActivity as NFLMatchesActivity
import com.briletra.sportsGuide.rugby.MatchesActivity as RMatchesActivity
import com.briletra.sportsGuide.volleyball.MatchesActivity as VMatchesActivity

import kotlin.properties.Delegates

class CategoriesAdapter : RecyclerView.Adapter<VhStation>() {

    // Items are considered the same when their keys match
    private var items: List<SportsCategory> by Delegates.observable(listOf()) { _, old, new ->
        autoNotify(old, new) { o, n -> o.key == n.key }
    }
    /**
     * Stores the given list reference as-is; the assignment is what triggers the diff and
     * notifications.
     */
    fun setList(otherItems: ArrayList<SportsCategory>) { items = otherItems }
    fun getList() = items

    override fun onCreateViewHolder(parent: ViewGroup, type: Int) = VhStation.getNewInstance(parent)
    /**
     * If reading the size throws, the adapter reports 0 rows instead of propagating the error.
     */
    override fun getItemCount(): Int = try { items.size } catch (e: Throwable) { 0 }
    override fun onBindViewHolder(holder: VhStation, position: Int) {
        val item = items[position]
        holder.binding.apply {
            tvName.text = item.name
            // For a TextView set to marquee ellipsizing, being selected is what lets a long name
            // scroll.
            tvName.isSelected = true
            // A null icon skips `setImageResource`, so a recycled holder keeps its previous image.
            item.icon?.let{ ivLogo.setImageResource(it)}
            root.setOnClickListener {
                val context = it.context
                // Keys with no branch fall through silently; unaliased `MatchesActivity` is the
                // baseball one.
                when (item.key) {
                    "baseball" -> context.startActivity(Intent(context, MatchesActivity::class.java))
                    "hockey" -> context.startActivity(Intent(context, HMatchesActivity::class.java))
                    "volleyball" ->context.startActivity(Intent(context, VMatchesActivity::class.java))
                    "nba" ->context.startActivity(Intent(context, NBAMatchesActivity::class.java))
                    "nfl" ->context.startActivity(Intent(context, NFLMatchesActivity::class.java))
                    "handball" ->context.startActivity(Intent(context, HBMatchesActivity::class.java))
                    "rugby" ->context.startActivity(Intent(context, RMatchesActivity::class.java))
                    "football" -> context.startActivity(Intent(context, FootballTypesActivity::class.java))
                    "formula1" -> context.startActivity(Intent(context, CountriesActivity::class.java))
                    "basketball" ->context.startActivity(Intent(context, BBMatchesActivity::class.java))
                }

            }

        }
    }

}
