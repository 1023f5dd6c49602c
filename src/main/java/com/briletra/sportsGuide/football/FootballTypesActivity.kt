/*
 * Screen with three buttons: back goes through onBackPressed, while the other two pass
 * MatchesActivity or CountriesActivity to startAct with this activity.
 */
package com.briletra.sportsGuide.football

import android.os.Bundle
import com.briletra.base.BaseActivity
import com.briletra.player.databinding.ActivityFootballTypesBinding
import com.briletra.repository.startAct

class FootballTypesActivity: BaseActivity() {
    /**
     * Assigned in onCreate before any listener is attached; reading it earlier throws an
     * exception.
     */
    lateinit var binding: ActivityFootballTypesBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFootballTypesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        binding.btnMatches.setOnClickListener {
            // Runs before startAct, so whatever this call sets with "no" is in place before
            // navigating.
            changeLegMatches("no")
            startAct(this,MatchesActivity::class.java)
        }

        binding.btnCountries.setOnClickListener {
            startAct(this,CountriesActivity::class.java)
        }
    }

}
