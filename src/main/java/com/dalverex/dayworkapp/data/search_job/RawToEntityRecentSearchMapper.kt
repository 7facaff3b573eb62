/*
 * Converts a stored recent-search row back into a domain entity, with a null verified flag
 * becoming false and the other fields passed through unchanged.
 */
package com.dalverex.dayworkapp.data.search_job

import javax.inject.Inject
import app.search.RecentSearchEntity
import io.reactivex.functions.Function

class RawToEntityRecentSearchMapper @Inject constructor(): Function<RecentSearchRaw, RecentSearchEntity> {
    /**
     * The entity constructor takes work id and branch id first, then image and name, unlike the
     * row's order.
     */
    override fun apply(t: RecentSearchRaw): RecentSearchEntity =
        RecentSearchEntity(t.work_id, t.branch_id, t.recent_search_query_image, t.recent_search_query_name,t.is_verified_by_daywork ?: false)
}
