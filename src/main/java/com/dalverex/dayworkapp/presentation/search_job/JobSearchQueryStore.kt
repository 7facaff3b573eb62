package com.dalverex.dayworkapp.presentation.search_job

import com.dalverex.dayworkapp.data.ReactiveStore

/**
 * store user-entered query to search job
 */

class JobSearchQueryStore : ReactiveStore<String>()
