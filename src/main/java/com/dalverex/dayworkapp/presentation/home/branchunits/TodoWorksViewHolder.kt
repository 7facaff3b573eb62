package com.dalverex.dayworkapp.presentation.home.branchunits

import android.view.View
import app.filter.LocationEntity
import com.dalverex.dayworkapp.core.base.BaseViewHolder
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.home.JobMenuClickedHandler
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import kotlinx.android.extensions.LayoutContainer

class TodoWorksViewHolder(
    view: View,
    listener: TodoWorksAdapter.Listener?
) : BaseViewHolder<TodoWorksViewEntity>(view), LayoutContainer {
    override val containerView: View get() = itemView

    init {
        (itemView as? TodoWorksView)?.setListener(ListenerForwarder(listener))
    }

    override fun bind(item: TodoWorksViewEntity) {
        (itemView as? TodoWorksView)?.setValue(item)
    }

    private class ListenerForwarder(
        private val listener: TodoWorksAdapter.Listener?
    ) : TodoWorksView.TodoWorksListener {

        override fun onEntitySelected(entity: JobMenuClickedHandler.Entity) {
            listener?.onEntitySelected(entity)
        }

        override fun onLocationSelected(location: LocationEntity) {
            listener?.onLocationClick(location)
        }

        override fun onBranchWorkUnitSelected(
            branchData: BranchDetailView.ViewEntity,
            unitView: WorkUnitView.ViewEntity
        ) {
            listener?.onBranchWorkUnitSelected(branchData, unitView)
        }

        override fun onBranchWorkUnitAction(
            branchData: BranchDetailView.ViewEntity,
            unitView: WorkUnitView.ViewEntity
        ) {
            listener?.onBranchWorkUnitAction(branchData, unitView)
        }

        override fun onUnitClicked(
            viewEntity: WorkUnitView.ViewEntity,
            workingDateLabel: String,
            branchData: BranchDetailView.ViewEntity?
        ) {
            // Date-group callbacks come from the parent listener, so the forwarder covers those
            // too.
            listener?.onUnitClicked(viewEntity, workingDateLabel, branchData)
        }

        override fun onItemClick(position: Int) {
            listener?.onItemClick(position)
        }
    }
}
