/*
 * Holds current and total paging values, both stored as Long.
 */
package unnamed

data class Paging (
    val current: Long,
    val total: Long
)
