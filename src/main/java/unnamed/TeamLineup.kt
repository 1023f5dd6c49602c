/*
 * Groups a numeric id, name and logo strings, and a Colors value into one immutable record
 * compared field by field.
 */
package unnamed

data class TeamLineup(
    val id: Long,
    val name: String,
    val logo: String,
    val colors: Colors
)
