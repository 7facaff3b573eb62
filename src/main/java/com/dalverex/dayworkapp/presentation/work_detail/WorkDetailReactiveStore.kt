/*
 * Holds the current WorkEntity as a single app-wide reactive store shared by work-detail screens.
 */
package com.dalverex.dayworkapp.presentation.work_detail

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore
import com.dalverex.dayworkapp.domain.work.WorkEntity

@Singleton
class WorkDetailReactiveStore @Inject constructor() : ReactiveStore<WorkEntity>()
