/*
 * Turns a Gson ResumeDetailRaw item into a ResumeDetailEntity, so it can be passed to RxJava map
 * calls as a Function.
 */
package com.dalverex.dayworkapp.data.resume.detail

import javax.inject.Inject
import app.resume.skill.factory.ResumeDetailEntity

import io.reactivex.functions.Function

class RawToEntityResumeMoreDetail @Inject constructor() : Function<ResumeDetailRaw, ResumeDetailEntity> {
    override fun apply(raw: ResumeDetailRaw): ResumeDetailEntity {
        // A null isFileUrl, as when the JSON omits it, becomes false, while the text fields are
        // passed on unchanged.
        return ResumeDetailEntity(raw.information, raw.fileName, raw.isFileUrl ?: false)
    }
}
