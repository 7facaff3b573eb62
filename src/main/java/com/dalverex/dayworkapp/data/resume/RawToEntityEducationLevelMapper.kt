/*
 * Builds an EducationLevelEntity from a raw education level container. The server's
 * educationLevelID becomes the id and its name becomes the level name, one-to-one.
 */
package com.dalverex.dayworkapp.data.resume

import javax.inject.Inject
import com.dalverex.dayworkapp.data.resume.education.EducationContainerRaw

import resume.education.EducationLevelEntity

import io.reactivex.functions.Function

class RawToEntityEducationLevelMapper @Inject constructor() : Function<EducationContainerRaw, EducationLevelEntity> {
    override fun apply(raw: EducationContainerRaw): EducationLevelEntity {
        return EducationLevelEntity(
            educationLevelId = raw.educationLevelID,
            educationLevelName = raw.name
        )
    }

}
