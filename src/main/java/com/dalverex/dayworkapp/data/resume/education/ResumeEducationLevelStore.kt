/*
 * A @Singleton-scoped ReactiveStore of EducationLevelEntity lists, injectable with no constructor
 * arguments; all its behaviour comes from ReactiveStore.
 */
package com.dalverex.dayworkapp.data.resume.education

import javax.inject.Inject
import javax.inject.Singleton
import resume.education.EducationLevelEntity
import com.dalverex.dayworkapp.data.ReactiveStore

@Singleton
class ResumeEducationLevelStore @Inject constructor() :
    ReactiveStore<List<EducationLevelEntity>>()
