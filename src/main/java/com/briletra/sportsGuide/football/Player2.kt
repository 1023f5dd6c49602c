/*
 * Same player profile shape as Player1, except age and height are non-null; only weight may be
 * null.
 */
package com.briletra.sportsGuide.football

data class Player2(
    val id: Long,
    val name: String,
    val firstname: String,
    val lastname: String,
    val age: Long,
    val birth: Birth,
    val nationality: String,
    val height: String,
    val weight: String?,
    val injured: Boolean,
    val photo: String
)
