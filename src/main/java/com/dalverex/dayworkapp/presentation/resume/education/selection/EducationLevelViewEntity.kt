/*
 * One selectable education level, shown as a single text row in the selection dialog's list.
 */
package com.dalverex.dayworkapp.presentation.resume.education.selection

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class EducationLevelViewEntity(
    val educationLevelId: Int,
    val educationLevelName: String
) : LayoutProvider {
    override val layoutId: Int
        get() = R.layout.layout_resume_education_selection_item
}
