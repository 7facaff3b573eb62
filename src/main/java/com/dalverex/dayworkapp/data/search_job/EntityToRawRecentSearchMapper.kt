/*
 * Converts a domain recent-search entity into the Room row type by passing its fields in the row's
 * constructor order: name, image, work id, branch id, verified flag.
 */
package com.dalverex.dayworkapp.data.search_job

import javax.inject.Inject
import app.search.RecentSearchEntity
import io.reactivex.functions.Function

class EntityToRawRecentSearchMapper @Inject constructor(): Function<RecentSearchEntity, RecentSearchRaw> {
    override fun apply(t: RecentSearchEntity): RecentSearchRaw =
        RecentSearchRaw(t.searchQueryName, t.searchQueryImage, t.workId, t.branchId, t.verifiedByDW)
}
