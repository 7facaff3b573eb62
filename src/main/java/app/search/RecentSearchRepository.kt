/*
 * Storage contract for recent searches: inserts return a Long, reads stream.
 */
package app.search

import io.reactivex.Flowable

interface RecentSearchRepository {

    fun addRecentSearch(recentSearchEntity: RecentSearchEntity): Long

    fun retrieveRecentSearch(): Flowable<List<RecentSearchEntity>>

}
