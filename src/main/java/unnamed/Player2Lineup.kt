/*
 * Holds a lineup player's id, name, number, position and grid text.
 */
package unnamed

data class Player2Lineup (
    val id: Long,
    val name: String,
    val number: Long,
    val pos: String,
    val grid: String
)
