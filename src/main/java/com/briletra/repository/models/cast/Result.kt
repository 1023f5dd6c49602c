package com.briletra.repository.models.cast

/**
 * A video of TMDB's videos list (site "YouTube" with its key).
 */
data class Result(val site: String?, val key: String?, val type: String?, val name: String?)
