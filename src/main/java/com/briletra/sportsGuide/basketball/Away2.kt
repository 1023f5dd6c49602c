/*
 * Holds an untyped overTime value and a total; both may be null, so readers must check before use.
 */
package com.briletra.sportsGuide.basketball

data class Away2(
    val overTime: Any?,
    val total: Long?
)
