/*
 * A @Singleton-scoped ReactiveStore of EducationEntity lists, built by injection with no
 * arguments; it adds nothing beyond ReactiveStore.
 */
package com.dalverex.dayworkapp.data.resume.education

import javax.inject.Inject
import javax.inject.Singleton
import resume.education.EducationEntity
import com.dalverex.dayworkapp.data.ReactiveStore

@Singleton
class ResumeEducationStore @Inject constructor() :
    ReactiveStore<List<EducationEntity>>()
