/*
 * Data for one header row; a non-null workFavoriteEntity means the work shows as favorited when
 * bound.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail.top_item

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.domain.work.WorkFavoriteEntity

data class TopDetailViewEntity(
        val workId: Int,
        val workName: String,
        val branchName: String,
        val companyImageUrl: String?,
        val workFavoriteEntity: WorkFavoriteEntity?,
        val jobIssuedDate: String,
        val isVerifiedByDW: Boolean
) : LayoutProvider {
    /**
     * Matches the layout that TopDetailAdapter inflates for this row.
     */
    override val layoutId: Int get() = R.layout.work_detail_top_item_layout
}
