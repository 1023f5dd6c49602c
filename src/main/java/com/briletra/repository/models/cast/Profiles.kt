package com.briletra.repository.models.cast

/**
 * A picture of a person (TMDB person images).
 */
data class Profiles(val file_path: String?)
