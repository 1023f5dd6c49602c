/*
 * Language record holding English name, ISO 639-1 code and name.
 */
package com.briletra.boxOffice

data class SpokenLanguage (
    val english_name: String,
    val iso_639_1: String,
    val name: String
)
