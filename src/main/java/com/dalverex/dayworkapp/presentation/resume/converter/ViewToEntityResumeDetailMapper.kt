/*
 * Converts an editable resume detail view entity into a ResumeDetailEntity for saving, keeping
 * name and file flag unchanged and turning a missing or blank detail into null.
 */
package com.dalverex.dayworkapp.presentation.resume.converter

import javax.inject.Inject
import app.resume.skill.factory.ResumeDetailEntity
import io.reactivex.functions.Function

class ViewToEntityResumeDetailMapper @Inject constructor() : Function<ResumeDetailViewModel.ResumeDetailViewEntity, ResumeDetailEntity> {
    override fun apply(view: ResumeDetailViewModel.ResumeDetailViewEntity): ResumeDetailEntity {
        return view.let {
            ResumeDetailEntity(
                if (it.detail.isNullOrBlank()) null else it.detail,
                it.name,
                it.isFileUrl
            )
        }
    }
}
