/*
 * League record whose standings field nests Standing entries inside a list of lists.
 */
package com.briletra.sportsGuide.football

data class League1(
    val id: Long,
    val name: String,
    val country: String,
    val logo: String,
    val flag: String,
    val season: Long,
    val standings: List<List<Standing>>
)
