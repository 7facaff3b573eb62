package com.dalverex.dayworkapp.data.work

import com.dalverex.dayworkapp.data.ReactiveStore
import com.dalverex.dayworkapp.domain.work.WorkEntity

/**
 * A reactive store responsible for managing and providing a list of [WorkEntity] representing the user's favorite jobs.
 */
class FavoriteJobsEntityStore : ReactiveStore<List<WorkEntity>>()
