package com.dalverex.dayworkapp.data.resume

import com.dalverex.dayworkapp.data.ReactiveStore
import resume.skills.SkillEntity

/**
 * Reactive store that holds the current list of resume skills.
 */
class ResumeSkillStore : ReactiveStore<List<SkillEntity>>()
