/*
 * Singleton-scoped injectable store for skill lists, with all of its behavior inherited from
 * ReactiveStore.
 */
package com.dalverex.dayworkapp.data.resume

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore
import resume.skills.SkillEntity

@Singleton
class ResumeSkillStore @Inject constructor() : ReactiveStore<List<SkillEntity>>()
