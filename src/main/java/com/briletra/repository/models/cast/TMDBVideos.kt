/*
 * The videos list of a TMDB response, one Result each; nullable.
 */
package com.briletra.repository.models.cast

data class TMDBVideos(val results: List<Result>?)
