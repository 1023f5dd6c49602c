/*
 * Company record: id, optional logo path, name and origin country.
 */
package com.briletra.boxOffice

data class ProductionCompany (
    val id: Int,
    val logo_path: String?,
    val name: String,
    val origin_country: String
)
