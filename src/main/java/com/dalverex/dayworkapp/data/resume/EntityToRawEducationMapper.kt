/*
 * Turns a domain EducationEntity into the EducationRaw sent to the server. It keeps only the level
 * id, the major and the institution. As an RxJava Function, it fits directly into map operators.
 */
package com.dalverex.dayworkapp.data.resume

import javax.inject.Inject
import com.dalverex.dayworkapp.data.resume.education.EducationRaw

import resume.education.EducationEntity

import io.reactivex.functions.Function

class EntityToRawEducationMapper @Inject constructor() : Function<EducationEntity, EducationRaw> {
    override fun apply(entity: EducationEntity) = EducationRaw(
        educationLevelID = entity.educationLevel.educationLevelId,
        major = entity.majorName,
        university = entity.institutionName
    )
}
