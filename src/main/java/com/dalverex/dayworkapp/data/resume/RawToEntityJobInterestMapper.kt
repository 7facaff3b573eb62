/*
 * Maps a raw job interest to its domain entity. The server's workCategoryID becomes the interest
 * id, and the name and selection flag are carried across unchanged.
 */
package com.dalverex.dayworkapp.data.resume

import javax.inject.Inject
import com.dalverex.dayworkapp.data.resume.job_interest.JobInterestRaw

import resume.jobinterest.JobInterestEntity

import io.reactivex.functions.Function

class RawToEntityJobInterestMapper @Inject constructor() : Function<JobInterestRaw, JobInterestEntity> {

    override fun apply(raw: JobInterestRaw): JobInterestEntity {
        return JobInterestEntity(
            jobInterestId = raw.workCategoryID,
            jobInterestName = raw.name,
            isSelected = raw.isSelected
        )

    }

}
