/*
 * Country record pairing an ISO 3166-1 code with its name.
 */
package com.briletra.boxOffice

data class ProductionCountry (
    val iso_3166_1: String,
    val name: String
)
