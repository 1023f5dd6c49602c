/*
 * Pairs a season key with a name, and neither one may be null.
 */
package com.briletra.repository.models.seriesInfo

data class MyCustomSeason(
   val key : String,
   val name : String
)
