/*
 * Turns a stored recent-search record into the row entity the search list shows, copying each
 * field one to one; as an RxJava Function it plugs straight into map calls.
 */
package com.dalverex.dayworkapp.presentation.search_job

import javax.inject.Inject
import app.search.RecentSearchEntity
import com.dalverex.dayworkapp.presentation.search_job.item.SearchItemViewEntity
import io.reactivex.functions.Function

class JobSearchEntityMapper @Inject constructor() : Function<RecentSearchEntity, SearchItemViewEntity> {
    override fun apply(entity: RecentSearchEntity): SearchItemViewEntity {
        // The record's image field becomes searchQueryUrl, which the activity uses to tell job
        // results from plain text queries.
        return SearchItemViewEntity(
            workId = entity.workId,
            branchId = entity.branchId,
            searchQueryUrl = entity.searchQueryImage,
            searchQueryName = entity.searchQueryName,
            verifiedByDw = entity.verifiedByDW
        )
    }
}
