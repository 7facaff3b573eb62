/*
 * Turns a section entity into a vertical stack of WaitingConfirmWorksView children, one per
 * waiting work. Their unit and group events go to the section listener along with the branch of
 * the work that raised them.
 */
package com.dalverex.dayworkapp.presentation.home.workboard.jobconfirm

import android.view.View
import android.widget.LinearLayout
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.presentation.home.injection.WaitingConfirmWorksView
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import kotlinx.android.extensions.LayoutContainer

class JobConfirmSectionViewHolder(view: View, private val listener: JobConfirmSectionAdapter.JobConfirmSectionListener?) : BaseViewHolder<JobConfirmSectionViewEntity>(view), LayoutContainer {
    override val containerView: View get() = itemView

    override fun bind(item: JobConfirmSectionViewEntity) {
        itemView.findViewById<LinearLayout>(R.id.layoutJobConfirmSection)?.also {
            // Clears the children left from an earlier bind; without this, a recycled holder would
            // show the previous item's works plus the new ones.
            it.removeAllViews()

            // Works are added in list order; an empty list leaves the container empty.
            item.works.forEach { work ->
                val context = itemView.context
                val confirmSectionView = WaitingConfirmWorksView(context)
                confirmSectionView.setValue(work)
                // The anonymous listener captures this work, so work.branchDetailView tells the
                // receiver which work's unit or group was touched.
                confirmSectionView.setListener(object : WaitingConfirmWorksView.WaitingConfirmListener {
                    override fun onUnitSelected(clickedUnit: WorkUnitView.ViewEntity, unitReadableDate: String) {
                        // The safe call drops the event when the holder was built without a
                        // listener.
                        listener?.onUnitClicked(clickedUnit, unitReadableDate, work.branchDetailView)
                    }

                    override fun onGroupActionClick(groupUnit: UnitsGroupViewEntity) {
                        listener?.onGroupUnitChanged(groupUnit, work.branchDetailView)
                    }

                    override fun onSeeAllUnitsClick(groupUnit: UnitsGroupViewEntity) {
                        // Do nothing
                    }

                })
                it.addView(confirmSectionView)
            }
        }
    }
}
