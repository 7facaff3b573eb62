/*
 * Wraps one work unit as a list row whose layoutId names the same layout that SelectUnitAdapter
 * inflates and that SelectUnitDiffCallback compares.
 */
package com.dalverex.dayworkapp.presentation.ot.selectunit

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.ViewEntity

data class SelectUnitToRequestOTViewEntity(
    val unit: ViewEntity
): LayoutProvider{
    override val layoutId: Int
        get() = R.layout.layout_select_unit_to_request_ot
}
