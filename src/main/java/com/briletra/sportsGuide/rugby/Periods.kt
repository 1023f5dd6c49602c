/*
 * Groups a match's first, second, overtime and second-overtime period data.
 */
package com.briletra.sportsGuide.rugby

data class Periods(
    val first: First,
    val second: Second,
    val overtime: Overtime,
    val second_overtime: SecondOvertime
)
