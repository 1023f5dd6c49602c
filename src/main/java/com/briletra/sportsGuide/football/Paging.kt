/*
 * Pairs a required current page number with a required total.
 */
package com.briletra.sportsGuide.football

data class Paging(
    val current: Long,
    val total: Long
)
