/*
 * Turns one district entity into a list row, marked selected when its id is in the given id list.
 * For example, ids [2, 5] and an entity with id 5 give a selected row. It implements Rx's
 * BiFunction, but the view model calls apply directly.
 */
package com.dalverex.dayworkapp.presentation.resume.selectdistrict

import javax.inject.Inject
import resume.province.DistrictResumeEntity as DistrictEntity
import com.dalverex.dayworkapp.presentation.resume.edit.province.select.district.item.SelectDistrictViewEntity
import io.reactivex.functions.BiFunction

class SelectDistrictMapper @Inject constructor() : BiFunction<DistrictEntity, List<Int>, SelectDistrictViewEntity> {

    override fun apply(entity: DistrictEntity, currentSelectedDistrictIds: List<Int>): SelectDistrictViewEntity {
        return SelectDistrictViewEntity(
            districtId = entity.id,
            districtName = entity.name,
            isSelected = currentSelectedDistrictIds.contains(entity.id)
        )
    }

}
