/*
 * Assembles a domain EducationEntity from a pair. The first element is an already-resolved
 * EducationLevelEntity, and the second is the raw record. The raw record supplies the university
 * as institution name and the major as major name.
 */
package com.dalverex.dayworkapp.data.resume

import javax.inject.Inject
import com.dalverex.dayworkapp.data.resume.education.EducationRaw

import resume.education.EducationEntity
import resume.education.EducationLevelEntity

import io.reactivex.functions.Function

class RawToEntityEducationMapper @Inject constructor() : Function<Pair<EducationLevelEntity, EducationRaw>, EducationEntity> {

    override fun apply(raw: Pair<EducationLevelEntity, EducationRaw>): EducationEntity {

        return EducationEntity(
            educationLevel = raw.first,
            institutionName = raw.second.university,
            majorName = raw.second.major
        )

    }
}
