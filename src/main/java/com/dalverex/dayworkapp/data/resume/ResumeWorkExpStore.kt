package com.dalverex.dayworkapp.data.resume

import com.dalverex.dayworkapp.data.ReactiveStore
import resume.workexp.WorkExpStateEntity

/**
 * Reactive store that holds the current work experience state.
 */
class ResumeWorkExpStore : ReactiveStore<WorkExpStateEntity>()
