package com.dalverex.dayworkapp.presentation.resume.converter

import app.resume.skill.factory.ResumeDetailEntity
import io.reactivex.functions.Function

/**
 * [Function] implementation to convert [ResumeDetailEntity] to [ResumeDetailModel.Detail].
 */
class VideoEntityMapper : Function<ResumeDetailEntity, ResumeDetailModel.Detail> {
    /**
     * Fields are passed by position, so their order must match the Detail constructor.
     */
    override fun apply(entity: ResumeDetailEntity): ResumeDetailModel.Detail {
        return ResumeDetailModel.Detail(entity.can_d, entity.nm_vd, entity.lk_rm)
    }
}
