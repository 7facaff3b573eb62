/*
 * Display-ready resume data, built by ResumePreviewViewMapper: names, gender, image URL, the
 * formatted birth date string and a computed age, with the experience, language and education
 * lists carried over unchanged.
 */
package com.dalverex.dayworkapp.presentation.viewer.resume

import resume.education.EducationEntity
import resume.language.LanguageEntity
import resume.workexp.WorkExpEntity

data class ResumePreviewViewEntity(
    val firstName: String,
    val lastName: String,
    val nickName: String,
    val gender: String,
    val imageURL: String,
    val birthDate: String,
    val age: Int,
    val rsExperiences: List<WorkExpEntity>,
    val rsLanguages: List<LanguageEntity>,
    val rsEducations: List<EducationEntity>
)
