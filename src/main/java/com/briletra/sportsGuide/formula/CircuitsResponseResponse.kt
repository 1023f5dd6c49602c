/*
 * Detailed circuit entry that nests its competition and lap record, with length and race distance
 * kept as strings.
 */
package com.briletra.sportsGuide.formula

data class CircuitsResponseResponse (
    val id: Long,
    val name: String,
    val image: String,
    val competition: Competition,
    val first_grand_prix: Long,
    val laps: Long,
    val length: String,
    val race_distance: String,
    val lap_record: LapRecord,
    val capacity: Long?,
    val opened: Long?,
    val owner: String?
)
