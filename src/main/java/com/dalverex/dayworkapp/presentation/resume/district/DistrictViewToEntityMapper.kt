/*
 * Turns a selected district view item into the domain district entity that is sent when provinces
 * are saved.
 */
package com.dalverex.dayworkapp.presentation.resume.district

import javax.inject.Inject
import io.reactivex.functions.Function
import resume.province.DistrictResumeEntity as DistrictEntity
import com.dalverex.dayworkapp.presentation.resume.district2.DistrictResumeViewEntity

class DistrictViewToEntityMapper @Inject constructor() : Function<DistrictResumeViewEntity, DistrictEntity> {
    override fun apply(view: DistrictResumeViewEntity): DistrictEntity {
        // Id and name pass through as they are; the third field is always true.
        return DistrictEntity(view.districtId, view.districtName, true)
    }
}
