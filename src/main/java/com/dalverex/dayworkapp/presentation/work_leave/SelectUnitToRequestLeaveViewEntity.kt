/*
 * Wraps one work unit as a list row that supplies layout_select_unit_to_request_leave as its
 * layout, for SelectUnitToRequestLeaveViewHolder to bind.
 */
package com.dalverex.dayworkapp.presentation.work_leave

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView

data class SelectUnitToRequestLeaveViewEntity(
    val unit: WorkUnitView.ViewEntity
) : LayoutProvider {

    override val layoutId: Int
        get() = R.layout.layout_select_unit_to_request_leave
}
