/*
 * Holds a driver reference by optional id, with a short toString.
 */
package com.briletra.sportsGuide.formula

data class Driver(
        val id: Long?
) {
        override fun toString(): String {
                return "Driver(id=$id)"
        }
}
