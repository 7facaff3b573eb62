/*
 * Turns a ProvinceResumeEntity into a SelectProvinceItem by copying only its id and name. It
 * implements the Rx Function interface, so it can be passed directly to a map operator.
 */
package com.dalverex.dayworkapp.presentation.resume.province.select

import javax.inject.Inject
import resume.province.ProvinceResumeEntity as ProvinceEntity
import com.dalverex.dayworkapp.presentation.resume.province.select.item.SelectProvinceItem
import io.reactivex.functions.Function

class SelectProvinceMapper @Inject constructor() : Function<ProvinceEntity, SelectProvinceItem> {

    override fun apply(entity: ProvinceEntity): SelectProvinceItem {
        return with(entity) {
            SelectProvinceItem(
                id = id,
                provinceName = name
            )
        }
    }
}
