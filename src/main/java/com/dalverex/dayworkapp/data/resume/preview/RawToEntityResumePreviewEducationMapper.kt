/*
 * Turns one raw education entry into an EducationEntity, naming its level in the app language
 * reported by LanguageProvider. RawToEntityResumePreviewMapper applies it to each entry of the
 * education list.
 */
package com.dalverex.dayworkapp.data.resume.preview

import javax.inject.Inject
import app.account.usecase.LanguageProvider

import resume.education.EducationEntity
import resume.education.EducationLevelEntity

import io.reactivex.functions.Function

class RawToEntityResumePreviewEducationMapper @Inject constructor(
    private val languageProvider: LanguageProvider
) : Function<RsEducationRaw, EducationEntity> {

    override fun apply(raw: RsEducationRaw): EducationEntity {
        val level = EducationLevelEntity(
            educationLevelId = raw.educationLevel.educationLevelID,
            educationLevelName = if (languageProvider.getAppLanguage() == "th") {
                raw.educationLevel.nameTH
            } else {
                raw.educationLevel.nameEN
            }
        )

        return EducationEntity(
            educationLevel = level,
            institutionName = raw.university,
            majorName = raw.major
        )
    }
}
