/*
 * Maps a domain work-experience entity to its raw form, copying the company, description and
 * position, and flattening the duration into a numeric length and a type value.
 */
package com.dalverex.dayworkapp.data.resume.work_exp

import javax.inject.Inject
import com.dalverex.dayworkapp.data.resume.WorkExperienceRaw
import io.reactivex.functions.Function
import resume.workexp.WorkExpEntity

class EntityToRawResumeWorkExpMapper @Inject constructor():Function<WorkExpEntity,WorkExperienceRaw> {
    override fun apply(entity: WorkExpEntity): WorkExperienceRaw {
        val companyName = entity.companyName
        val description = entity.workDescription
        // This is null when the entity has no duration or the duration has no type.
        val durationType = entity.duration?.type?.value
        val occupation = entity.positionName
        // A missing or non-numeric length becomes 0.
        val duration = entity.duration?.length?.toIntOrNull() ?: 0
        return WorkExperienceRaw(companyName, description, durationType, occupation, duration)
    }
}
