/*
 * Builds a ResumePreviewEntity from a raw resume preview. It turns null text fields into empty
 * strings and hands each career history, language and education entry to its injected mapper,
 * keeping list order.
 */
package com.dalverex.dayworkapp.data.resume.preview

import javax.inject.Inject
import com.dalverex.dayworkapp.data.resume.work_exp.RawToEntityResumeWorkExpMapper

import resume.detail.ResumePreviewEntity

import io.reactivex.functions.Function

class RawToEntityResumePreviewMapper @Inject constructor(
    private val rawToEntityWorkResumeWorkExpMapper: RawToEntityResumeWorkExpMapper,
    private val rawToEntityResumePreviewLanguageMapper: RawToEntityResumePreviewLanguageMapper,
    private val rawToEntityResumePreviewEducationMapper: RawToEntityResumePreviewEducationMapper
) :
    Function<ResumePreviewRaw, ResumePreviewEntity> {

    override fun apply(raw: ResumePreviewRaw): ResumePreviewEntity {
        // Arguments are positional, so their order must match the ResumePreviewEntity constructor;
        // userID, createdAt and updatedAt pass through unchanged.
        return ResumePreviewEntity(
            raw.userID,
            raw.firstName ?: "",
            raw.lastName ?: "",
            raw.nickName ?: "",
            raw.email ?: "",
            raw.gender ?: "",
            raw.phoneNumber ?: "",
            raw.imageURL ?: "",
            raw.birthDate ?: "",
            raw.lineID ?: "",
            raw.createdAt,
            raw.updatedAt,
            raw.rsCareerHistories?.map { rawToEntityWorkResumeWorkExpMapper.apply(it) }
                ?: emptyList(),
            raw.rsLanguages?.map { rawToEntityResumePreviewLanguageMapper.apply(it) } ?: emptyList(),
            raw.rsEducations?.map { rawToEntityResumePreviewEducationMapper.apply(it) } ?: emptyList()
        )
    }
}
