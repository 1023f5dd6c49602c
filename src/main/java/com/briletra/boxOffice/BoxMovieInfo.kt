/*
 * Holds one title record as plain read-only values, with data-class equals, hashCode and copy over
 * every field.
 */
package com.briletra.boxOffice

/**
 * Any nullable field may be null, so callers must check. Both release_date and first_air_date are
 * nullable, and runtime sits beside a nullable episode_run_time list.
 */
data class BoxMovieInfo(
    val adult: Boolean,
    val backdrop_path: String?,
    val belongs_to_collection: Any?,
    val budget: Int,
    val genres: List<Genre>,
    val homepage: String?,
    val id: Long,
    val imdb_id: String?,
    val original_language: String,
    val original_title: String,
    val overview: String,
    val popularity: Double,
    val poster_path: String?,
    val production_companies: List<ProductionCompany>,
    val production_countries: List<ProductionCountry>,
    val release_date: String?,
    val first_air_date: String?,
    val revenue: Long,
    val runtime: Int,
    val episode_run_time: List<Int>?,
    val spoken_languages: List<SpokenLanguage>,
    val status: String,
    val tagline: String?,
    val title: String,
    val video: Boolean,
    val vote_average: Double,
    val vote_count: Int
)
