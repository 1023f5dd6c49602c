/*
 * The cast list of a TMDB credits response; it may be null.
 */
package com.briletra.repository.models.cast

data class Credits(val cast: List<Cast>?)
