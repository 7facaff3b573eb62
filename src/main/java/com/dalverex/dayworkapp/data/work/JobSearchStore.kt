/*
 * Injected singleton ReactiveStore, so every injection point shares one list of RecentSearchEntity
 * values.
 */
package com.dalverex.dayworkapp.data.work

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore
import app.search.RecentSearchEntity

@Singleton
class JobSearchStore @Inject constructor(): ReactiveStore<List<RecentSearchEntity>>()
