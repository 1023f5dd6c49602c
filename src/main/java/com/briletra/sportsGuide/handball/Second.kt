/*
 * Holds a home and an away number; either one may be null.
 */
package com.briletra.sportsGuide.handball

data class Second (
    val home: Long?,
    val away: Long?
)
