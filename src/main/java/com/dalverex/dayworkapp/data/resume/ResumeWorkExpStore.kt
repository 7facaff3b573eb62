/*
 * Singleton-scoped injectable store for the work experience state, with all behavior inherited
 * from ReactiveStore.
 */
package com.dalverex.dayworkapp.data.resume

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore
import resume.workexp.WorkExpStateEntity

@Singleton
class ResumeWorkExpStore @Inject constructor() : ReactiveStore<WorkExpStateEntity>()
