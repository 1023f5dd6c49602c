/*
 * Pairs the player and goalkeeper colour sets into one value.
 */
package unnamed

data class Colors (
    val player: PlayerLineup,
    val goalkeeper: Goalkeeper
)
