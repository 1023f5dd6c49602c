/*
 * Holds a lap record's time, driver and year, all as optional strings.
 */
package com.briletra.sportsGuide.formula

data class LapRecord(
    val time: String?,
    val driver: String?,
    val year: String?
) {
    override fun toString(): String {
        return "LapRecord(time=$time, driver=$driver, year=$year)"
    }
}
