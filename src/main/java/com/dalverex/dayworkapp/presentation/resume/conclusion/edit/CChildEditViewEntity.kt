/*
 * Holds one resume section row for the edit summary list, and names the row layout it renders into
 * through LayoutProvider.
 */
package com.dalverex.dayworkapp.presentation.resume.conclusion.edit

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.presentation.resume.ResumeActivity

/**
 * [ChildEditViewHolder]のデータモデル
 *
 * [targetPage]をもとにして遷移先の画面を指定し、[resumePageName]をもとにして表示する
 * CChildEditViewEntityは同時に遷移パラメータとしても使用する。
 *
 */
data class CChildEditViewEntity(
    val targetPage: ResumeActivity.Page,
    val resumePageName: String,
    val isCompleted: Boolean
) : LayoutProvider {
    /**
     * This is the same layout that ChildEditAdapter passes as viewType and inflates, so the three
     * must change together.
     */
    override val layoutId: Int
        get() = R.layout.layout_resume_conclusion_child_edit_item
}
