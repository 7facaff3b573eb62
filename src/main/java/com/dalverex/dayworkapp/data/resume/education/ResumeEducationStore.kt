package com.dalverex.dayworkapp.data.resume.education

import resume.education.EducationEntity
import com.dalverex.dayworkapp.data.ReactiveStore

/**
 * Reactive store holding the list of EducationEntity items, separate from the level list.
 */
class ResumeEducationStore :
    ReactiveStore<List<EducationEntity>>()
