/*
 * Carries the completion percentage and description for the registration summary header, with the
 * header layout that renders them.
 */
package com.dalverex.dayworkapp.presentation.resume.conclusion.register

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class CHeaderRegisterViewEntity(
    val percentage: Int,
    val description: String
) : LayoutProvider {
    override val layoutId: Int
        get() = R.layout.layout_resume_c_header_register
}
