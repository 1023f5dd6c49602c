/*
 * Holds a coach's numeric id, name and photo string.
 */
package unnamed

data class Coach (
    val id: Long,
    val name: String,
    val photo: String
)
