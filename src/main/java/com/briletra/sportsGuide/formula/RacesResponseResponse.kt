/*
 * Immutable record of one race, nesting competition, circuit, lap and fastest-lap values.
 */
package com.briletra.sportsGuide.formula

/**
 * Only distance and weather accept null, and weather stays untyped.
 */
data class RacesResponseResponse(
    val id : Long ,
    val competition : Competition  ,
    val circuit : Circuit ,
    val season : Long,
    val type : String  ,
    val laps : Laps ,
    val fastest_lap : FastestLap ,
    val distance : String? ,
    val timezone : String ,
    val date : String ,
    val weather : Any? ,
    val status : String ,


)
