/*
 * Holds one district row's id, name and selection flag. isSelected is a var so a tap can flip it
 * in place.
 */
package com.dalverex.dayworkapp.presentation.resume.edit.province.select.district.item

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class SelectDistrictViewEntity(
    val districtId: Int,
    val districtName: String,
    var isSelected: Boolean
) : LayoutProvider {

    override val layoutId: Int
        get() = R.layout.layout_select_district_item
}
