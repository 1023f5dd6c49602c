/*
 * Describes one page of movie results plus paging totals.
 */
package com.briletra.boxOffice

data class Movie(
    val page: Int,
    val results: List<MovieResult>,
    val total_pages: Int,
    val total_results: Int
)
