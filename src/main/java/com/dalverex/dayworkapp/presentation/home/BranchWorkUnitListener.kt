/*
 * Declares the one callback through which a branch and one of its work units reach the home
 * screen.
 */
package com.dalverex.dayworkapp.presentation.home

import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView

/**
 * Implemented by the home screen: opens the leave request of a branch's work unit.
 */
interface BranchWorkUnitListener {
    fun onBranchWorkUnitClicked(branchData: BranchDetailView.ViewEntity, unitView: WorkUnitView.ViewEntity)
}
