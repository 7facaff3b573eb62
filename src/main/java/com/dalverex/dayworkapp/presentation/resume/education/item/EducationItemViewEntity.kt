/*
 * Holds one editable education entry of the resume. The fields are nullable vars so the row can be
 * changed in place, and its layout id matches the one EducationItemAdapter registers.
 */
package com.dalverex.dayworkapp.presentation.resume.education.item

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class EducationItemViewEntity(
    var educationLevelId: Int?,
    var educationLevelName: String?,
    var institutionName: String?,
    var majorName: String?
) : LayoutProvider {

    override val layoutId: Int
        get() = R.layout.layout_education_view

    companion object {
        fun createEmpty() = EducationItemViewEntity(
            educationLevelId = 0,
            educationLevelName = null,
            institutionName = null,
            majorName = null
        )
    }
}
