/*
 * Pairs a driver with an optional lap time, both printed by toString.
 */
package com.briletra.sportsGuide.formula

data class FastestLap(
    val driver: Driver,
    val time: String?
) {
    override fun toString(): String {
        return "FastestLap(driver=$driver, time=$time)"
    }
}
