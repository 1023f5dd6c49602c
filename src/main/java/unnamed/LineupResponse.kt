/*
 * Top-level lineup reply holding the request string, result count, paging and entries.
 */
package unnamed

data class LineupResponse (
    val get: String,
    val results: Long,
    val paging: Paging,
    val response: List<LineupResponseResponse>
)
