/*
 * Wraps a single Player2Lineup in an immutable value, so equality and hashing follow that player's
 * own data.
 */
package unnamed

data class StartXi(
    val player: Player2Lineup
)
