/*
 * Holds four counts, where assists and saves accept null or absent values.
 */
package com.briletra.sportsGuide.football

data class Goals3(
    val total: Long,
    val conceded: Long,
    val assists: Long?,
    val saves: Long?
)
