/*
 * Player profile nested in each players-response entry; age, height and weight may be missing
 * (null).
 */
package com.briletra.sportsGuide.football

data class Player1(
    val id: Long,
    val name: String,
    val firstname: String,
    val lastname: String,
    val age: Long?,
    val birth: Birth,
    val nationality: String,
    val height: String?,
    val weight: String?,
    val injured: Boolean,
    val photo: String
)
