/*
 * Wraps a single Player3Lineup in an immutable value, so equality and hashing follow that player's
 * own data.
 */
package unnamed

data class SubstituteLineup(
    val player: Player3Lineup
)
