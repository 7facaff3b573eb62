/*
 * Pairs the string from the incoming ResultWrapper's requireData with a district update request
 * built from the provinces captured at construction.
 */
package com.dalverex.dayworkapp.data.resume

import com.dalverex.dayworkapp.core.model.ResultWrapper
import com.dalverex.dayworkapp.data.resume.province.RequestUpdateResumeDistrict
import resume.province.ProvinceResumeEntity as ProvinceEntity
import io.reactivex.functions.Function

private class ResumeRepositoryImplUpdateResumeProvince1(private val provinceWithDistricts: List<ProvinceEntity>) :
    Function<ResultWrapper, Pair<String, RequestUpdateResumeDistrict>> {
    override fun apply(it: ResultWrapper): Pair<String, RequestUpdateResumeDistrict> {
        // Flattens every province's district ids in order: districts [1, 2] and [3] give [1, 2,
        // 3]; a province without districts adds nothing.
        val requestUpdateResumeDistrict =
            provinceWithDistricts.map { it.districts.map { districtEntity -> districtEntity.id } }
                .flatten()
        return Pair(it.requireData(), RequestUpdateResumeDistrict(requestUpdateResumeDistrict))
    }
}
