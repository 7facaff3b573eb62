/*
 * Holds one branch's waiting work for the home list, along with how many date-type and group-type
 * items it contains, so the view can size its pools.
 */
package com.dalverex.dayworkapp.presentation.home.injection

import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkDetailListItem

data class WaitingWorkViewEntity(
        val workId: Int,
        val branchDetailView: BranchDetailView.ViewEntity,
        val mostRecentWorkDate: Int,
        var worksView: List<WorkDetailListItem>,
        val dateTypeSize: Int,
        val groupTypeSize: Int
) : WorkDetailListItem {

    override val viewType: Int
        get() {
            // Takes the view type from the first child item; with no children it falls back to
            // Int.MAX_VALUE.
            return worksView.getOrNull(0)?.viewType ?: Int.MAX_VALUE
        }

    override val layoutId: Int
        get() = 0
}
