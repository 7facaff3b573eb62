/*
 * Singleton-scoped store holding the home screen's work list of WorkDetailListItem, shared by
 * every injection point.
 */
package com.dalverex.dayworkapp.presentation.home

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkDetailListItem

@Singleton
class HomeWorkStore @Inject constructor() : ReactiveStore<List<WorkDetailListItem>>()
