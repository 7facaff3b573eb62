/*
 * Converts a district resume entity into its view entity by copying only the id and name, usable
 * as an RxJava Function in map operators.
 */
package com.dalverex.dayworkapp.presentation.resume.district

import resume.province.DistrictResumeEntity as DistrictEntity
import com.dalverex.dayworkapp.presentation.resume.district2.DistrictResumeViewEntity
import io.reactivex.functions.Function
import javax.inject.Inject

internal class DistrictEntityMapper @Inject constructor() :
    Function<DistrictEntity, DistrictResumeViewEntity> {
    override fun apply(entity: DistrictEntity) = with(entity) {
        DistrictResumeViewEntity(id, name)
    }
}
