/*
 * Maps a list of province entities to view items one at a time with the injected mapper.
 */
package com.dalverex.dayworkapp.presentation.resume.district

import io.reactivex.functions.Function
import resume.province.ProvinceResumeEntity as ProvinceEntity
import com.dalverex.dayworkapp.presentation.resume.province.view.ProvinceResumeViewEntity

internal class ProvinceEntityListMapper(
    private val mapper: ProvinceEntityMapper,
) : Function<List<ProvinceEntity>, List<ProvinceResumeViewEntity>> {
    /**
     * Any entry for which the mapper returns null is dropped; the remaining items keep the input
     * order.
     */
    override fun apply(it: List<ProvinceEntity>) = it.mapNotNull { province ->
        mapper.apply(province)
    }
}
