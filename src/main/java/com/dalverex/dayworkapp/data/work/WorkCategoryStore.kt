package com.dalverex.dayworkapp.data.work

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore
import com.dalverex.dayworkapp.domain.work.WorkCategoryEntity

/**
 * Reactive store for work categories.
 */
@Singleton
class WorkCategoryStore @Inject constructor(): ReactiveStore<List<WorkCategoryEntity>>()
