/*
 * Data for one search result row. Every instance reports the search-job item layout, and only the
 * URL and the two ids may be null.
 */
package com.dalverex.dayworkapp.presentation.search_job.item

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class SearchItemViewEntity(
    val workId: Int?,
    val branchId: Int?,
    val searchQueryUrl: String?,
    val searchQueryName: String,
    val verifiedByDw: Boolean
) : LayoutProvider {
    override val layoutId: Int get() {
        return R.layout.layout_search_job_item
    }
}
