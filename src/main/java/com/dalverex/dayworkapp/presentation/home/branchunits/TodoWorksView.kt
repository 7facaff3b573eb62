package com.dalverex.dayworkapp.presentation.home.branchunits

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.filter.LocationEntity
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.home.JobMenuClickedHandler
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.UnitsGroupByDateAdapter
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView

class TodoWorksView constructor(

    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0

) : LinearLayout(context, attrs, defStyleAttr) {



    /**
     * onUnitClicked is inherited from GroupByDateListener; the child views' check-out callback is
     * the one routed to it.
     */
    interface TodoWorksListener : UnitsGroupByDateAdapter.GroupByDateListener {

        fun onEntitySelected(entity: JobMenuClickedHandler.Entity)

        fun onLocationSelected(location: LocationEntity)

        fun onBranchWorkUnitSelected(branchData: BranchDetailView.ViewEntity, unitView: WorkUnitView.ViewEntity)

        fun onBranchWorkUnitAction(branchData: BranchDetailView.ViewEntity, unitView: WorkUnitView.ViewEntity)

    }



    /**
     * Kept so the check-out callback can pass the current date label. It is null until setValue
     * runs, and until then that callback does nothing.
     */
    private var viewEntity: TodoWorksViewEntity? = null

    private var listener: TodoWorksListener? = null

    private val itemViews = ArrayList<BranchWorkUnitsView>()

    /**
     * Resolved on first use, which is when the first child view is created. These values become
     * the 8dp side and 4dp vertical margins of each child.
     */
    private val size8dp by lazy {

        resources.getDimensionPixelSize(R.dimen.size8dp)

    }



    private val size4dp by lazy {

        resources.getDimensionPixelSize(R.dimen.size4dp)

    }



    init {

        LayoutInflater.from(context).inflate(R.layout.layout_todo_works_view, this)

        orientation = LinearLayout.VERTICAL

    }



    // Adds item views until there is one per branch of the date; extra views are kept and hidden later

    private fun setupViewsPool(todoWorksViewEntity: TodoWorksViewEntity) {

        // Example: 3 branches and 1 pooled view give a diff of 2, so two views are added. 1 branch
        // and 3 pooled views give -2, so nothing is added.
        val diff = todoWorksViewEntity.branchWorkUnitsOnDateList.size - itemViews.size

        if (diff > 0) {

            for (i in 0 until diff) {

                val view = BranchWorkUnitsView(context)

                view.layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {

                    it.setMargins(size8dp, size4dp, size8dp, size4dp)

                }

                view.setListener(object : BranchWorkUnitsView.BranchWorkUnitsListener {

                    override fun onWorkUnitsRequested(entity: JobMenuClickedHandler.Entity) {

                        listener?.onEntitySelected(entity)

                    }



                    override fun onLocationClicked(location: LocationEntity) {

                        listener?.onLocationSelected(location)

                    }



                    // A unit click maps to onBranchWorkUnitSelected, while a check-in maps to
                    // onBranchWorkUnitAction.
                    override fun onUnitClicked(branchData: BranchDetailView.ViewEntity, unitView: WorkUnitView.ViewEntity) {

                        listener?.onBranchWorkUnitSelected(branchData, unitView)

                    }



                    override fun onUnitCheckedIn(branchData: BranchDetailView.ViewEntity, unitView: WorkUnitView.ViewEntity) {

                        listener?.onBranchWorkUnitAction(branchData, unitView)

                    }



                    // Check-out is reported as onUnitClicked with the date label, and the unit
                    // comes before the branch in that call.
                    override fun onUnitCheckedOut(viewEntity: WorkUnitView.ViewEntity, branchViewEntity: BranchDetailView.ViewEntity) {

                        this@TodoWorksView.viewEntity?.let {

                            listener?.onUnitClicked(viewEntity, it.readableLocalDate, branchViewEntity)

                        }

                    }

                })

                itemViews.add(view)

                findViewById<LinearLayout>(R.id.llContainer).addView(view)

            }

        }

    }



    fun setListener(listener: TodoWorksListener?) {

        this.listener = listener

    }



    fun setValue(todoWorksViewEntity: TodoWorksViewEntity) {

        viewEntity = todoWorksViewEntity

        todoWorksViewEntity?.let {

            findViewById<TextView>(R.id.tvWorkDateLabel).apply {

                text = todoWorksViewEntity.readableLocalDate

            }

            setupViewsPool(todoWorksViewEntity)

            // Each index equals its view's position, so only the first N views are used for N
            // entries. With 2 entries and 3 pooled views, views 0 and 1 are shown and filled and
            // view 2 is hidden. An empty list has a lastIndex of -1 and hides them all.
            itemViews.indices.forEachIndexed { index, _ ->

                if (index <= todoWorksViewEntity.branchWorkUnitsOnDateList.lastIndex) {

                    itemViews[index].visibility = View.VISIBLE

                    itemViews[index].setValue(todoWorksViewEntity.branchWorkUnitsOnDateList[index])

                } else {

                    itemViews[index].visibility = View.GONE

                }

            }

        }

    }

}
