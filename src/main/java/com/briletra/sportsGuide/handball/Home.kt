/*
 * Immutable home-team reference with a non-null id, name and logo.
 */
package com.briletra.sportsGuide.handball

data class Home(val id : Long , val name : String , val logo: String )
