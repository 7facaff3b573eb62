/*
 * Declares the one callback that passes a branch and one of its work units to the home screen.
 */
package com.dalverex.dayworkapp.presentation.home

import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView

/**
 * Implemented by the home screen: opens the OT request of a branch's work unit.
 */
interface BranchWorkUnitSelector {
    fun selectBranchWorkUnit(branchData: BranchDetailView.ViewEntity, unitView: WorkUnitView.ViewEntity)
}
