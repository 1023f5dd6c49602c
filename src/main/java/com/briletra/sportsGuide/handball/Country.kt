/*
 * Country record whose code and flag may be null, unlike id and name.
 */
package com.briletra.sportsGuide.handball

data class Country(val id : Long , val name : String , val code : String? , val flag : String? )
