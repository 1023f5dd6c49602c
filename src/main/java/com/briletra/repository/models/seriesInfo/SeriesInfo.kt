/*
 * Gson model of a full series response: the season list, an info object, and episode lists grouped
 * under string keys.
 */
package com.briletra.repository.models.seriesInfo

import com.google.gson.annotations.SerializedName

data class SeriesInfo(
    @SerializedName("seasons")
    val seasons: List<Seasons>,
    @SerializedName("info")
    val info: SInfo,
    @SerializedName("episodes")
    val episodes: HashMap<String, List<Episode>>
)
