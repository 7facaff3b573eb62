/*
 * Turns a ResumeDetailEntity into a ResumeDetailRaw, so it can be passed to RxJava map calls as a
 * Function.
 */
package com.dalverex.dayworkapp.data.resume.detail

import javax.inject.Inject
import app.resume.skill.factory.ResumeDetailEntity

import io.reactivex.functions.Function

class EntityToRawResumeDetailMapper @Inject constructor() : Function<ResumeDetailEntity, ResumeDetailRaw>{
    override fun apply(entity: ResumeDetailEntity): ResumeDetailRaw {
        // The arguments follow ResumeDetailRaw's order: detail becomes information and name
        // becomes fileName.
        return ResumeDetailRaw(entity.detail, entity.name, entity.isFileUrl)
    }
}
