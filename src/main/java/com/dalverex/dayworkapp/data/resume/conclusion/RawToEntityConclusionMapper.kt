/*
 * Works as an RxJava Function, so one instance can be passed to map to turn each raw progressive
 * step into a ResumeConclusionEntity.
 */
package com.dalverex.dayworkapp.data.resume.conclusion

import javax.inject.Inject
import app.resume.education.factory.ResumeConclusionEntity

import io.reactivex.functions.Function

class RawToEntityConclusionMapper @Inject constructor() :
    Function<ResumeConclusionRaw, ResumeConclusionEntity> {

    override fun apply(raw: ResumeConclusionRaw): ResumeConclusionEntity {

        return ResumeConclusionEntity(
            resumeName = raw.name,
            isCompleted = raw.isDone ?: false,
            order = raw.rsProgressiveTypeID
        )
    }
}
