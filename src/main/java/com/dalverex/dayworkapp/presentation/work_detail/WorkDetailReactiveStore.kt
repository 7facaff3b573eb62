package com.dalverex.dayworkapp.presentation.work_detail

import com.dalverex.dayworkapp.data.ReactiveStore
import com.dalverex.dayworkapp.domain.work.WorkEntity

/**
 * Holds the currently shown work; read as nullable through value.
 */
class WorkDetailReactiveStore : ReactiveStore<WorkEntity>()
