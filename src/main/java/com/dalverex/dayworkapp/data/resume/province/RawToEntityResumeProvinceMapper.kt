/*
 * Maps a raw province to a province entity, passing each nested district to the injected district
 * mapper.
 */
package com.dalverex.dayworkapp.data.resume.province

import javax.inject.Inject
import com.dalverex.dayworkapp.core.safe.callIfNotNull2
import io.reactivex.functions.Function
import resume.province.ProvinceResumeEntity as ProvinceEntity

class RawToEntityResumeProvinceMapper @Inject constructor(private val rawToEntityResumeDistrictMapper: RawToEntityResumeDistrictMapper) : Function<ProvinceResumeRaw, ProvinceEntity> {
    override fun apply(raw: ProvinceResumeRaw): ProvinceEntity? {
        // mapNotNull drops districts that map to null, and a missing districts list becomes empty,
        // so the entity never holds null districts.
        return callIfNotNull2(raw.provinceID, raw.name) { provinceID, name ->
            val districts = raw.districts?.mapNotNull { districtResumeRaw ->
                rawToEntityResumeDistrictMapper.apply(districtResumeRaw)
            } ?: emptyList()
            ProvinceEntity(provinceID, name, districts)
        }
    }
}
