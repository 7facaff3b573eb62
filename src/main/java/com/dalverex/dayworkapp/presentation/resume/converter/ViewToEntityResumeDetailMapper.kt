package com.dalverex.dayworkapp.presentation.resume.converter

import app.resume.skill.factory.ResumeDetailEntity
import io.reactivex.functions.Function

class ViewToEntityResumeDetailMapper : Function<ResumeDetailViewModel.ResumeDetailViewEntity, ResumeDetailEntity> {
    override fun apply(view: ResumeDetailViewModel.ResumeDetailViewEntity): ResumeDetailEntity {
        return view.let {
            // Blank details become null here too; the name is passed through unchanged.
            ResumeDetailEntity(
                if (it.detail.isNullOrBlank()) null else it.detail,
                it.name,
                it.isFileUrl
            )
        }
    }
}
