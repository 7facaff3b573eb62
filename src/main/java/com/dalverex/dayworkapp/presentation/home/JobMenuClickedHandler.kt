/*
 * Declares the callback a screen implements to receive a job's menu. Alongside it sit the enum of
 * menu entry kinds and the Entity a caller fills with the chosen entries, the job's branch data
 * and its work units, then passes to onJobMenuClicked.
 */
package com.dalverex.dayworkapp.presentation.home

import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView

/**
 * Implemented by the screens that show a job's menu (work place map, request OT, request leave)
 * in a bottom sheet.
 */
interface JobMenuClickedHandler {

    fun onJobMenuClicked(entity: Entity)

    /**
     * The menu entries; the bottom sheet keys its items by their hashCode.
     */
    enum class MenuItem {
        BranchInfoItem,
        WorkUnitItem,
        ActionItem
    }

    /**
     * A job's menu: the entries to offer, the branch of the job and the work units the OT and
     * leave entries choose from.
     */
    class Entity(
        val menu: Array<MenuItem>,
        val branchData: BranchDetailView.ViewEntity,
        val workUnits: List<WorkUnitView.ViewEntity>
    )
}
