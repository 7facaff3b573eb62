package com.dalverex.dayworkapp.data.resume.education

import resume.education.EducationLevelEntity
import com.dalverex.dayworkapp.data.ReactiveStore

/**
 * Reactive store holding the list of education levels as EducationLevelEntity.
 */
class ResumeEducationLevelStore :
    ReactiveStore<List<EducationLevelEntity>>()
