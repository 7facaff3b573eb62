/*
 * Holds one resume section row for the registration summary list, along with its row layout.
 */
package com.dalverex.dayworkapp.presentation.resume.conclusion.register

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

/**
 * [ChildRegisterViewHolder]のデータモデル
 *
 */
data class CChildRegisterViewEntity(
    val resumePageName: String,
    val tailMode: TailMode,
    val isCompleted: Boolean
) : LayoutProvider {
    override val layoutId: Int
        get() = R.layout.layout_resume_conclusion_child_item

    /**
     * Picks which of topTail and bottomTail ChildRegisterViewHolder shows for the row.
     */
    sealed class TailMode {
        object FullTail : TailMode()
        object BottomTail : TailMode()
        object TopTail : TailMode()
    }
}
