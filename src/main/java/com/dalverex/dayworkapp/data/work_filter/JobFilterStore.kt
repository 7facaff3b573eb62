/*
 * Singleton reactive holder for the current filter, shared by every injected user.
 */
package com.dalverex.dayworkapp.data.work_filter

import javax.inject.Inject
import javax.inject.Singleton
import app.filter.FilterSettingEntity
import com.dalverex.dayworkapp.data.ReactiveStore

@Singleton
class JobFilterStore @Inject constructor() : ReactiveStore<FilterSettingEntity>()
