package com.dalverex.dayworkapp.data.work

import com.dalverex.dayworkapp.data.ReactiveStore
import com.dalverex.dayworkapp.domain.work.WorkCategoryEntity

/**
 * Reactive store for work categories.
 */
class WorkCategoryStore: ReactiveStore<List<WorkCategoryEntity>>()
