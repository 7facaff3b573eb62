/*
 * Turns a fetched resume preview entity into the view entity. It formats the RFC 3339 birth date
 * through the injected DateTimeMapper, computes whole years of age against today's date, and
 * copies the other fields and lists as they are. The view model applies it in the map step of its
 * fetch chain.
 */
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
        // Date from the system clock in the default time zone; age is measured against it.
        val currentDateTime = LocalDate.now()
        // This single formatted result supplies both the display string (localDate) and the month,
        // day and year numbers used for the age.
        val birthDate = dateTimeMapper.formatRfc3339(entity.birthDate, DateTimeMapper.FormatType.DateAndTimeType3)

        // the formatted year is a Buddhist Era year (543 years ahead) in Thai and the Gregorian one
        // otherwise: the mapper's year for a known date gives the offset
        val yearOffset = dateTimeMapper.formatRfc3339("2000-07-01T00:00:00Z").yearNumber - 2000
        // Age is the year difference, less one when this year's birthday has not come yet. E.g.
        // today 2024-03-10 with birth month 3, day 15 and formatted year 2543 at offset 543 gives
        // 2024 - 2000 - 1 = 23.
        val age = if (birthDate.monthNumber > currentDateTime.monthValue) {
            currentDateTime.year - (birthDate.yearNumber - yearOffset) - 1
        } else if (birthDate.monthNumber == currentDateTime.monthValue && birthDate.dayNumber > currentDateTime.dayOfMonth) {
            currentDateTime.year - (birthDate.yearNumber - yearOffset) - 1
        } else {
            currentDateTime.year - (birthDate.yearNumber - yearOffset)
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
