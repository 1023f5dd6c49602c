package com.briletra.repository.models.epg

/**
 * The panel's get_short_epg / get_simple_data_table answer.
 */
data class ShortEpg(val epg_listings: List<Epg_listings>)
