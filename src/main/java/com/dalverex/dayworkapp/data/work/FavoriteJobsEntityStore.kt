package com.dalverex.dayworkapp.data.work

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore
import com.dalverex.dayworkapp.domain.work.WorkEntity

/**
 * A reactive store responsible for managing and providing a list of [WorkEntity] representing the user's favorite jobs.
 */
@Singleton
class FavoriteJobsEntityStore @Inject constructor() : ReactiveStore<List<WorkEntity>>()
