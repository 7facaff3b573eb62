package com.dalverex.dayworkapp.presentation.resume.converter

import javax.inject.Inject
import app.resume.skill.factory.ResumeDetailEntity
import io.reactivex.functions.Function

/**
 * [Function] implementation to convert [ResumeDetailEntity] to [ResumeDetailViewModel.ResumeDetailViewEntity].
 */
class VideoEntityMapper @Inject constructor() : Function<ResumeDetailEntity, ResumeDetailViewModel.ResumeDetailViewEntity> {
    /**
     * Fields are passed by position, so their order must match the ResumeDetailViewEntity constructor.
     */
    override fun apply(entity: ResumeDetailEntity): ResumeDetailViewModel.ResumeDetailViewEntity {
        return ResumeDetailViewModel.ResumeDetailViewEntity(entity.detail, entity.name, entity.isFileUrl)
    }
}
