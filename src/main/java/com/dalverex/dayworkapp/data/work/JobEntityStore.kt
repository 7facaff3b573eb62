package com.dalverex.dayworkapp.data.work

import com.dalverex.dayworkapp.data.ReactiveStore
import com.dalverex.dayworkapp.domain.work.WorkEntity

/**
 * Reactive holder for the current work entity list; adds nothing beyond ReactiveStore.
 */
class JobEntityStore : ReactiveStore<MutableList<WorkEntity>>()
