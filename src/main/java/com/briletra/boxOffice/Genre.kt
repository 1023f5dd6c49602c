package com.briletra.boxOffice

/**
 * One of a title's genres in TMDB's details.
 */
data class Genre(
    val name: String
)
