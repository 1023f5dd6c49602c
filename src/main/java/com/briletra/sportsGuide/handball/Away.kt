/*
 * Immutable team reference holding a non-null id, name and logo.
 */
package com.briletra.sportsGuide.handball

data class Away(val id : Long, val name : String,
val logo : String)
