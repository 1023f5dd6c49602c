/*
 * Immutable handball game record combining date, time and timestamp with nested status, country,
 * league, teams, scores and periods.
 */
package com.briletra.sportsGuide.handball

/**
 * Only week is nullable, and it is untyped.
 */
data class HandballResponseResponse(
    val id : Long ,
    val date : String ,
    val time : String ,
    val timestamp : Long ,
    val timezone : String ,
    val week : Any?    ,
    val status : Status ,
    val country : Country  ,
    val league : League ,
    val teams  : Teams ,
    val scores : Scores ,
    val periods : Periods,

)
