package com.dalverex.dayworkapp.data.work

import com.dalverex.dayworkapp.data.ReactiveStore
import com.dalverex.dayworkapp.domain.work.WorkEntity

/**
 * Adds no members; it only fixes the ReactiveStore type to a list of WorkEntity.
 */
class UrgentJobEntityStore : ReactiveStore<List<WorkEntity>>()
