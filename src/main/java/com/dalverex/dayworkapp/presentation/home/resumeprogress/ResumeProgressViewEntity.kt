/*
 * Holds one resume-progress row's percent, description and mode. The mode picks which buttons the
 * row shows, and layoutId names the row layout.
 */
package com.dalverex.dayworkapp.presentation.home.resumeprogress

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

data class ResumeProgressViewEntity(
    val percent: Int,
    val description: String,
    val mode: ProgressMode
) : LayoutProvider {
    enum class ProgressMode {
        WorkBoardMode,
        ProfileMode
    }

    override val layoutId: Int get() = R.layout.layout_profile_resume_progress_item
}
