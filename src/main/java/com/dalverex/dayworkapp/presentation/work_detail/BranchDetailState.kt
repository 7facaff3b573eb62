/*
 * Holds the branch details to show, or null when there are none.
 */
package com.dalverex.dayworkapp.presentation.work_detail

import com.dalverex.dayworkapp.core.widget.BranchDetailView

class BranchDetailState(
    val branchDetail: BranchDetailView.ViewEntity?
)
