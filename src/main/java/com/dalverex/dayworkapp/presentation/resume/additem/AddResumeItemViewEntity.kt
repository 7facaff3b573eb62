/*
 * Describes one "add" row: its layoutId matches the adapter's layout, and the button label comes
 * from a string resource.
 */
package com.dalverex.dayworkapp.presentation.resume.additem

import androidx.annotation.StringRes
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class AddResumeItemViewEntity(
    @StringRes val bottomLabelResId: Int
) : LayoutProvider {
    override val layoutId: Int get() = R.layout.layout_add_resume_item
}
