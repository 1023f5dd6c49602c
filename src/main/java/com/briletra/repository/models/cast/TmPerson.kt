package com.briletra.repository.models.cast

/**
 * TMDB person details; gender is TMDB's number as text.
 */
data class TmPerson(
    val birthday: String?,
    val place_of_birth: String?,
    val gender: String,
    val known_for_department: String?,
    val biography: String?
)
