/*
 * Maps a raw work-experience record to a domain entity: the position, company and description pass
 * through, while the numeric length and the type id become a Duration.
 */
package com.dalverex.dayworkapp.data.resume.work_exp

import javax.inject.Inject
import com.dalverex.dayworkapp.data.resume.WorkExperienceRaw
import io.reactivex.functions.Function
import resume.workexp.DurationType
import resume.workexp.Duration as WorkDuration
import resume.workexp.WorkExpEntity

class RawToEntityResumeWorkExpMapper @Inject constructor() : Function<WorkExperienceRaw, WorkExpEntity> {
    override fun apply(raw: WorkExperienceRaw): WorkExpEntity {
        // Unknown or missing type ids fall back to Day.
        val durationType: DurationType = when (raw.durationTypeID)
        {
            DurationType.Day.value -> DurationType.Day
            DurationType.Month.value -> DurationType.Month
            DurationType.Week.value -> DurationType.Week
            DurationType.Year.value -> DurationType.Year
            else -> {DurationType.Day}
        }
        // The raw length is turned into a string, so a length of 3 becomes "3".
        return WorkExpEntity(raw.position, raw.company, raw.description, WorkDuration(raw.workDuration.toString(), durationType))
    }
}
