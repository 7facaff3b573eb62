/*
 * Works as an RxJava Function that turns the raw progress payload into a ResumeProgressEntity.
 */
package com.dalverex.dayworkapp.data.resume.conclusion

import javax.inject.Inject
import app.resume.education.factory.ResumeProgressEntity

import io.reactivex.functions.Function

class RawToEntityProgressMapper @Inject constructor() : Function<ResumeProgressRaw, ResumeProgressEntity> {
    override fun apply(raw: ResumeProgressRaw): ResumeProgressEntity {
        // toInt truncates toward zero, so 67.9 becomes 67; a null percent gives 0 and a null
        // description gives an empty string.
        return ResumeProgressEntity(raw.percent?.toInt() ?: 0, raw.description ?: "")
    }
}
