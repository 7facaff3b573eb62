package com.dalverex.dayworkapp.data.work_filter

import app.filter.FilterSettingEntity
import com.dalverex.dayworkapp.data.ReactiveStore

/**
 * Holds the latest filter setting for reactive subscribers.
 */
class JobFilterStore : ReactiveStore<FilterSettingEntity>()
