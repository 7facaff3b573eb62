/*
 * Carries the completion percentage and description for the edit summary header, and names the
 * header layout that renders them.
 */
package com.dalverex.dayworkapp.presentation.resume.conclusion.edit

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class CHeaderEditViewEntity(
    val percentage: Int,
    val description: String
) : LayoutProvider {
    override val layoutId: Int
        get() = R.layout.layout_resume_c_header_edit
}
