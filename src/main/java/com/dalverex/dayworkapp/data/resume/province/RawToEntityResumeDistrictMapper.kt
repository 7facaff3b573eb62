/*
 * Maps a raw district to a district entity as an RxJava Function, with a nullable result type.
 */
package com.dalverex.dayworkapp.data.resume.province

import javax.inject.Inject
import com.dalverex.dayworkapp.core.safe.callIfNotNull2
import io.reactivex.functions.Function
import resume.province.DistrictResumeEntity as DistrictEntity

class RawToEntityResumeDistrictMapper @Inject constructor() : Function<DistrictResumeRaw, DistrictEntity> {
    override fun apply(raw: DistrictResumeRaw): DistrictEntity? {
        // The lambda receives districtID and name from callIfNotNull2; comparing raw.isSelected
        // with true turns null into false, so the entity always gets a Boolean.
        return callIfNotNull2(raw.districtID, raw.name) { districtID, name ->
                return@callIfNotNull2 DistrictEntity(districtID, name, raw.isSelected == true)
        }
    }

}
