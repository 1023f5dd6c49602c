/*
 * Four counts grouped with a nested Goals2 record of for and against values.
 */
package com.briletra.sportsGuide.football

data class Home1(
    val played: Long,
    val win: Long,
    val draw: Long,
    val lose: Long,
    val goals: Goals2
)
