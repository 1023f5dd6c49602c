/*
 * Has the same fields as Player2Lineup, but grid may be of any type or null.
 */
package unnamed

data class Player3Lineup (
    val id: Long,
    val name: String,
    val number: Long,
    val pos: String,
    val grid: Any?
)
