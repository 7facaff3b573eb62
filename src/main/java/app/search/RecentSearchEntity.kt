/*
 * Holds one recent search entry; only searchQueryName and verifiedByDW cannot be null.
 */
package app.search

data class RecentSearchEntity(
    val workId: Int?,
    val branchId: Int?,
    val searchQueryImage: String?,
    val searchQueryName: String,
    val verifiedByDW: Boolean
)
