/*
 * Holds a district's id and name for one list row and reports that row's layout through
 * LayoutProvider.
 */
package com.dalverex.dayworkapp.presentation.resume.district2

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class DistrictResumeViewEntity(
    val districtId: Int,
    val districtName: String
) : LayoutProvider {
    override val layoutId: Int
        get() = R.layout.layout_resume_district_resume_item
}
