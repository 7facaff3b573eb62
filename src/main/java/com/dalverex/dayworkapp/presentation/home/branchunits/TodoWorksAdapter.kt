package com.dalverex.dayworkapp.presentation.home.branchunits

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.filter.LocationEntity
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.base.BaseAdapter
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.home.JobMenuClickedHandler
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.UnitsGroupByDateAdapter
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView

class TodoWorksAdapter(private val backgroundColor: Int) : BaseAdapter<
    TodoWorksViewEntity,
    TodoWorksViewHolder,
    TodoWorksAdapter.Listener>(R.layout.layout_todo_works_view) {

    /**
     * The row is created without inflating a layout, so the layout parameters set here are its
     * only sizing: full width, and height taken from its content.
     */
    override fun createViewHolder(parent: ViewGroup, listener: Listener): RecyclerView.ViewHolder {
        val context = parent.context
        return TodoWorksView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundColor(backgroundColor)
        }.let { TodoWorksViewHolder(it, listener) }
    }

    /**
     * Implementers also receive the date-group callbacks declared by the parent listener, and the
     * view holder forwards those as well.
     */
    interface Listener : UnitsGroupByDateAdapter.GroupByDateListener {

        fun onEntitySelected(entity: JobMenuClickedHandler.Entity)

        fun onLocationClick(location: LocationEntity)

        fun onBranchWorkUnitSelected(branchData: BranchDetailView.ViewEntity, unitView: WorkUnitView.ViewEntity)

        fun onBranchWorkUnitAction(branchData: BranchDetailView.ViewEntity, unitView: WorkUnitView.ViewEntity)
    }
}
