/*
 * A ReactiveStore typed for lists of province entities.
 */
package com.dalverex.dayworkapp.data.resume.province

import javax.inject.Inject
import javax.inject.Singleton
import com.dalverex.dayworkapp.data.ReactiveStore
import resume.province.ProvinceResumeEntity as ProvinceEntity

/**
 * Singleton scope makes every injection within the component share one store instance.
 */
@Singleton
class ResumeProvinceStore @Inject constructor() : ReactiveStore<List<ProvinceEntity>>()
