/*
 * Holds a status text in two forms, long and short, both non-null.
 */
package com.briletra.sportsGuide.hockey

data class Status(
    val long:String,
    val short:String
)
