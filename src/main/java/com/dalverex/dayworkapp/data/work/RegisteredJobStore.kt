package com.dalverex.dayworkapp.data.work

import com.dalverex.dayworkapp.data.ReactiveStore
import com.dalverex.dayworkapp.domain.work.WorkEntity

/**
 * Holds the registered jobs as one list and emits each replacement list.
 */
class RegisteredJobStore : ReactiveStore<List<WorkEntity>>()
