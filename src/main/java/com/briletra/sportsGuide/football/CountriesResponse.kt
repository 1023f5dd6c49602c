/*
 * Gson model for the countries endpoint; response holds the list CountriesActivity shows.
 */
package com.briletra.sportsGuide.football

data class CountriesResponse(val get: String, val results: Long, val paging: Paging,val response: List<CountriesResponseResponse>)
