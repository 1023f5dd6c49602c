package com.briletra.sportsGuide.handball

/**
 * Scores of the two halves.
 */
data class Periods(val first: First, val second: Second)
