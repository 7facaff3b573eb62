/*
 * Maps a WorkEntity to the top header entity of the detail screen, with the work's id, name, first
 * branch name, company picture, favorite flag, creation date and verification flag.
 */
package com.dalverex.dayworkapp.presentation.work_detail.detail

import javax.inject.Inject
import app.datetime.format.DateTimeMapper
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.domain.work.WorkEntity
import com.dalverex.dayworkapp.presentation.work_detail.detail.top_item.TopDetailViewEntity
import io.reactivex.functions.Function

class WorkHeaderMapper @Inject constructor(private val dateTimeMapper: DateTimeMapper) :
    Function<WorkEntity, LayoutProvider> {
    override fun apply(work: WorkEntity): LayoutProvider {
        // The branch name falls back to "-" when branches is null or empty. Only the localDate
        // part of the formatted creation time is passed on, so the header shows a date and no
        // time.
        return TopDetailViewEntity(
            work.workId,
            work.workName,
            work.branches?.firstOrNull()?.branchName ?: "-",
            work.company?.companyPicture,
            work.workFavorite,
            dateTimeMapper.formatRfc3339(
                work.createdDateTime,
                DateTimeMapper.FormatType.DateAndTimeType3
            ).localDate,
            work.isVerifiedByDW
        )
    }
}
