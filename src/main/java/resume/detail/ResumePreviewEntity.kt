/*
 * Holds one user's resume preview: flat profile fields kept as strings, including the birth date
 * and timestamps, plus lists of work experience, language and education entries.
 */
package resume.detail

import resume.education.EducationEntity
import resume.language.LanguageEntity
import resume.workexp.WorkExpEntity

data class ResumePreviewEntity (

    val userID: String,
    val firstName:String,
    val lastName:String,
    val nickName: String,
    val email: String,
    val gender: String ,
    val phoneNumber: String,
    val imageURL: String,
    val birthDate: String ,
    val lineID: String,
    val createdAt: String,
    val updatedAt: String,

    val rsExperiences: List<WorkExpEntity>,
    val rsLanguages: List<LanguageEntity>,
    val rsEducations: List<EducationEntity>
)
