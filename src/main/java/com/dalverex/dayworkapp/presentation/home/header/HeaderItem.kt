/*
 * A list row with no data: its layout id is its whole identity, so every HeaderItem equals every
 * other and hashes the same.
 */
package com.dalverex.dayworkapp.presentation.home.header

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider

/**
 * The title row shown above the job list of the work board.
 */
class HeaderItem : LayoutProvider {
    override val layoutId: Int
        get() = R.layout.layout_work_board_header

    override fun equals(other: Any?): Boolean = other is HeaderItem

    override fun hashCode(): Int = layoutId
}
