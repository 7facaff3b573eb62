package com.dalverex.dayworkapp.domain.work

import com.dalverex.dayworkapp.data.ReactiveStore

/**
 * Holds the latest full-time registered works for reactive subscribers.
 */
class FullTimeRegisteredWorksReactiveStore : ReactiveStore<List<WorkEntity>>()
