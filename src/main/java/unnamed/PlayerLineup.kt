/*
 * Bundles three strings, primary, number and border, into one immutable value that compares and
 * hashes by content.
 */
package unnamed

data class PlayerLineup(
    val primary: String,
    val number: String,
    val border: String
)
