/*
 * Converts a domain job interest into the view entity the list renders, copying id, name and
 * selection flag unchanged; the view model calls it once per retrieved entry.
 */
package com.dalverex.dayworkapp.presentation.resume.jobinterest

import javax.inject.Inject
import com.dalverex.dayworkapp.presentation.resume.section.jobinterest.item.JobInterestViewEntity
import io.reactivex.functions.Function
import resume.jobinterest.JobInterestEntity

class JobInterestMapper @Inject constructor() : Function<JobInterestEntity, JobInterestViewEntity> {
    override fun apply(entity: JobInterestEntity) = JobInterestViewEntity(
        jobInterestId = entity.jobInterestId,
        jobInterestName = entity.jobInterestName,
        isSelected = entity.isSelected
    )
}
