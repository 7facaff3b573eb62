/*
 * Because of @Singleton scope, every class that injects this store shares one ReactiveStore
 * holding a mutable list of WorkEntity.
 */
package com.dalverex.dayworkapp.data.work

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore
import com.dalverex.dayworkapp.domain.work.WorkEntity

@Singleton
class JobEntityStore @Inject constructor() : ReactiveStore<MutableList<WorkEntity>>()
