package com.dalverex.dayworkapp.domain.work

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore

/**
 * Holds the latest full-time registered works for reactive subscribers.
 */
@Singleton
class FullTimeRegisteredWorksReactiveStore @Inject constructor() : ReactiveStore<List<WorkEntity>>()
