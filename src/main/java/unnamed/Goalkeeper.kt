/*
 * Holds three colour strings: primary, number and border.
 */
package unnamed

data class Goalkeeper (
    val primary: String,
    val number: String,
    val border: String
)
