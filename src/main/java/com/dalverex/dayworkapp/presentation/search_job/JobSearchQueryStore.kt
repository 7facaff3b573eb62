package com.dalverex.dayworkapp.presentation.search_job

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore

/**
 * store user-entered query to search job
 */

@Singleton
class JobSearchQueryStore @Inject constructor() : ReactiveStore<String>()
