package com.dalverex.dayworkapp.data.resume.province

import com.dalverex.dayworkapp.data.ReactiveStore
import resume.province.ProvinceResumeEntity as ProvinceEntity

/**
 * Reactive holder for the current mapped province list.
 */
class ResumeProvinceStore : ReactiveStore<List<ProvinceEntity>>()
