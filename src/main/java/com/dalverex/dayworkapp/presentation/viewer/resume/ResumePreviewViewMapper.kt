package com.dalverex.dayworkapp.presentation.viewer.resume

import javax.inject.Inject
import app.datetime.format.DateTimeMapper
import resume.detail.ResumePreviewEntity
import io.reactivex.functions.Function
import org.threeten.bp.LocalDate

class ResumePreviewViewMapper @Inject constructor(
    private val dateTimeMapper: DateTimeMapper
) : Function<ResumePreviewEntity, ResumePreviewViewEntity> {
    override fun apply(entity: ResumePreviewEntity): ResumePreviewViewEntity {
        val currentDateTime = LocalDate.now()
        // The formatted result gives the birth date as text for display plus separate year, month
        // and day numbers for the age check.
        val birthDate = dateTimeMapper.formatRfc3339(entity.birthDate, DateTimeMapper.FormatType.DateAndTimeType3)

        // the formatted year is a Buddhist Era year, 543 years ahead of the Gregorian one
        val age = if (birthDate.monthNumber > currentDateTime.monthValue) {
            currentDateTime.year - (birthDate.yearNumber - 543) - 1
        } else if (birthDate.monthNumber == currentDateTime.monthValue && birthDate.dayNumber > currentDateTime.dayOfMonth) {
            currentDateTime.year - (birthDate.yearNumber - 543) - 1
        } else {
            currentDateTime.year - (birthDate.yearNumber - 543)
        }

        return ResumePreviewViewEntity(
            entity.firstName,
            entity.lastName,
            entity.nickName,
            entity.gender,
            entity.imageURL,
            birthDate.localDate,
            age,
            entity.rsExperiences,
            entity.rsLanguages,
            entity.rsEducations
        )
    }
}
