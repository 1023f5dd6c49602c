/*
 * Pair of nullable home and away Long values, either of which may be null.
 */
package com.briletra.sportsGuide.handball

data class First(val home : Long? , val away : Long?)
