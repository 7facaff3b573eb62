/*
 * Models one row of the work history list: an abstract base holds the date, branch and check-in
 * and check-out fields, and two data classes add the full-time or part-time details. Neither
 * variant overrides layoutId, so both use one layout resource through LayoutProvider.
 */
package com.dalverex.dayworkapp.presentation.work_history.item

import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.domain.work.OutsideWorkLocation
import com.dalverex.dayworkapp.domain.work.WorkLocationType
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import com.dalverex.dayworkapp.presentation.work_history.FullTimeHistoryUnitViewEntity

abstract class WorkHistoryItem : LayoutProvider {

    abstract val dateRepresentedString: String

    abstract val dateRepresentedEpoch: Int

    abstract val branch: BranchDetailView.ViewEntity

    abstract val checkedInTime: String
    abstract val checkedOutTime: String

    /**
     * Declared var so it can be set after the item is built, and each variant takes it as a
     * constructor parameter, so changing it also changes that item's equals and hashCode.
     */
    abstract var shouldShowDateLabel: Boolean

    data class FullTimeItem(
        override val dateRepresentedString: String,
        override val dateRepresentedEpoch: Int,
        override val branch: BranchDetailView.ViewEntity,
        val unit: FullTimeHistoryUnitViewEntity,
        override val checkedInTime: String,
        override val checkedOutTime: String,
        override var shouldShowDateLabel: Boolean,
        val isVerifiedByDW: Boolean,
    ) : WorkHistoryItem()

    /**
     * Unlike FullTimeItem, this variant carries a WorkUnitView entity and work location data, and
     * userWorkState and outsideWorkLocation may be null.
     */
    data class PartTimeItem(
        override val dateRepresentedString: String,
        override val dateRepresentedEpoch: Int,
        override val branch: BranchDetailView.ViewEntity,
        val unit: WorkUnitView.ViewEntity,
        val userWorkState: Int?,
        override val checkedInTime: String,
        override val checkedOutTime: String,
        override var shouldShowDateLabel: Boolean,
        val isVerifiedByDW: Boolean,
        val workLocationType: WorkLocationType,
        val outsideWorkLocation: OutsideWorkLocation?,
    ) : WorkHistoryItem()

    /**
     * Neither data class overrides this, so every item shown here gives the same layout id.
     */
    override val layoutId: Int
        get() = R.layout.layout_work_history_item

}
