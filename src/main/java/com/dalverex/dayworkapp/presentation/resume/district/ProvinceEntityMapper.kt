/*
 * Converts a province resume entity into its view entity, running each district through the
 * injected district mapper.
 */
package com.dalverex.dayworkapp.presentation.resume.district

import resume.province.ProvinceResumeEntity as ProvinceEntity
import com.dalverex.dayworkapp.presentation.resume.province.view.ProvinceResumeViewEntity
import io.reactivex.functions.Function
import javax.inject.Inject

internal class ProvinceEntityMapper @Inject constructor(
    private val entityToViewDistrictMapper: DistrictEntityMapper
) : Function<ProvinceEntity, ProvinceResumeViewEntity?> {
    override fun apply(entity: ProvinceEntity) = with(entity) {
        // A province with no districts maps to null rather than to an empty view entity, which is
        // why the Function's output type is nullable.
        if (districts.isNotEmpty()) {
            val districtsResume = districts.map(entityToViewDistrictMapper::apply)
                .toMutableList()
            ProvinceResumeViewEntity(
                provinceId = id,
                provinceName = name,
                districts = districtsResume
            )
        } else null
    }
}
