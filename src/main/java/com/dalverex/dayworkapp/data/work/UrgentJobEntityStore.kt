/*
 * @Singleton scope gives every injector in its component one shared ReactiveStore of WorkEntity
 * lists; the class adds no members.
 */
package com.dalverex.dayworkapp.data.work

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore
import com.dalverex.dayworkapp.domain.work.WorkEntity

@Singleton
class UrgentJobEntityStore @Inject constructor() : ReactiveStore<List<WorkEntity>>()
