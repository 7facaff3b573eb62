package com.dalverex.dayworkapp.data.work

import com.dalverex.dayworkapp.data.ReactiveStore
import app.search.RecentSearchEntity

/**
 * Reactive holder for the list of recent job searches.
 */
class JobSearchStore: ReactiveStore<List<RecentSearchEntity>>()
