/*
 * Shows one branch's waiting-for-confirmation work as a card: a branch detail header above a
 * vertical list of date-based unit rows and grouped-unit rows. It keeps two pools of child
 * container views that grow as needed and are reused by each setValue call, which clears the
 * container and fills it again in the order of worksView. Clicks in any child are passed up to the
 * single WaitingConfirmListener set through setListener.
 */
package com.dalverex.dayworkapp.presentation.home.injection

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.UnitsByDateViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.group_unit.GroupUnitContainerView
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitContainerView
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import kotlinx.android.synthetic.main.layout_waiting_confirm_works_view.view.*

class WaitingConfirmWorksView @JvmOverloads constructor(
        context: Context,
        attSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CardView(context, attSet, defStyleAttr) {

    // Read when a click happens, not when a child is created, so setListener can be called before
    // or after setValue; while it is null, child clicks are dropped.
    private var listener: WaitingConfirmListener? = null

    init {
        // Passing this as the root attaches the layout's children to the card, which is what the
        // synthetic branchDetailView and llContainer lookups used in setValue rely on.
        LayoutInflater.from(context).inflate(R.layout.layout_waiting_confirm_works_view,
                this
        )
    }

    // Reused pools: entries are only added, never removed, so a later value with fewer items
    // leaves the extra views unused rather than recreating them.
    private val works = ArrayList<WorkUnitContainerView>()
    private val groupWorks = ArrayList<GroupUnitContainerView>()

    fun setListener(listener: WaitingConfirmListener) {
        this.listener = listener
    }

    private  fun addWorkUnitViews(waitingWorkViewEntity: WaitingWorkViewEntity){
        // Tops the pool up to dateTypeSize. For example, dateTypeSize 3 and 1 pooled view gives
        // the range 0..1, so 2 views are added; when the pool is already large enough, the range
        // is empty.
        for (unit in 0..waitingWorkViewEntity.dateTypeSize - works.size - 1) {
            works.add(
                    WorkUnitContainerView(
                            context,
                            WorkUnitContainerView.ContainerStyle.FOR_CONFIRM
                    ).apply {
                        setListener(object : WorkUnitContainerView.UnitChangeListener {
                            override fun onUnitSelected(unitView: WorkUnitView.ViewEntity, unitReadableDate: String) {
                                // The outer view's listener is named explicitly, because inside
                                // the anonymous object `this` would refer to the object itself.
                                this@WaitingConfirmWorksView.listener?.onUnitSelected(unitView, unitReadableDate)
                            }
                        })
                    }
            )
        }
    }

    private fun addGroupUnitViews(waitingWorkViewEntity: WaitingWorkViewEntity){
        // Same top-up rule as the date pool, driven by groupTypeSize.
        for (unit in 0..waitingWorkViewEntity.groupTypeSize - groupWorks.size - 1) {
            groupWorks.add(
                    GroupUnitContainerView(
                            context,
                            GroupUnitContainerView.ContainerStyle.FOR_CONFIRM
                    ).apply {
                        setListener(object : GroupUnitContainerView.GroupUnitListener {
                            override fun onSeeAllUnitsClick(groupUnit: UnitsGroupViewEntity) {
                                this@WaitingConfirmWorksView.listener?.onSeeAllUnitsClick(groupUnit)
                            }

                            override fun onGroupActionClick(groupUnit: UnitsGroupViewEntity) {
                                this@WaitingConfirmWorksView.listener?.onGroupActionClick(groupUnit)
                            }
                        })
                    }
            )
        }
    }

    // Precondition: dateTypeSize and groupTypeSize must be at least the number of
    // UnitsByDateViewEntity and UnitsGroupViewEntity items in worksView. Otherwise the pool
    // lookups below run past the end of the list.
    fun setValue(waitingWorkViewEntity: WaitingWorkViewEntity) {
        branchDetailView.setValue(waitingWorkViewEntity.branchDetailView)
        // Pooled views may still be attached from the previous bind, and Android refuses to add a
        // view that already has a parent. Clearing first lets the same instances be added again.
        llContainer.removeAllViews()

        addWorkUnitViews(waitingWorkViewEntity)
        addGroupUnitViews(waitingWorkViewEntity)

        var workUnitIndex = 0
        var groupUnitIndex = 0
        // Separate running indexes give each item of a type the next pooled view of that type. The
        // display keeps worksView's order, and items of any other type are skipped.
        waitingWorkViewEntity.worksView.forEach {
            if(it is UnitsByDateViewEntity){
                val workUnitView = works[workUnitIndex].apply { bind(it) }
                llContainer.addView(
                    workUnitView,
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
                workUnitIndex++
            }else if(it is UnitsGroupViewEntity){
                val groupUnitView = groupWorks[groupUnitIndex].apply { bind(it) }
                llContainer.addView(
                    groupUnitView,
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
                groupUnitIndex++
            }

        }

    }

    // Merges the grouped-unit and unit-selection callbacks, so one object can receive every click
    // forwarded from the children.
    interface WaitingConfirmListener : GroupUnitContainerView.GroupUnitListener,
            WorkUnitContainerView.UnitChangeListener
}
