/*
 * Card view that shows one branch's waiting works. setValue binds the branch header, empties the
 * container and grows two pools of child views to dateTypeSize and groupTypeSize. It then walks
 * worksView in order, taking the next pooled view of the matching kind for each entry. The pools
 * never shrink, so child views are reused across setValue calls. Header menu clicks and child-view
 * events all go to the one Listener from setListener, read when the event fires, and are dropped
 * while it is null.
 */
package com.dalverex.dayworkapp.presentation.home.injection

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import app.filter.LocationEntity
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.home.JobMenuClickedHandler
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.UnitsByDateViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.group_unit.GroupUnitContainerView
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitContainerView
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import kotlinx.android.synthetic.main.layout_waiting_works_view.view.*

class WaitingWorksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    // Read at click time by the header menu handlers, which do nothing before the first setValue.
    private var waitingWorkViewEntity: WaitingWorkViewEntity? = null
    // These pools only grow; setValue indexes them with running counters, one per kind.
    private val workUnitViews: MutableList<WorkUnitContainerView>
    private val groupUnitViews: MutableList<GroupUnitContainerView>
    private var listener: Listener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_waiting_works_view, this)

        // getDimension returns pixels, already scaled for the screen density.
        val corner = resources.getDimension(R.dimen.size8dp)
        val shadow = resources.getDimension(R.dimen.size4dp)

        setCardBackgroundColor(Color.WHITE)
        cardElevation = shadow
        radius = corner


        branchDetailView.setListener(object : BranchDetailView.MenuClickListener {
            override fun onMapMenuClick() {
                val branch = waitingWorkViewEntity?.branchDetailView

                // An outside work location wins over the branch location and gets the same string
                // resource as both labels; with neither, no location event is sent.
                val location = branch?.outsideWorkLocation?.let {
                    LocationEntity(it.lat, it.lng,
                        context.getString(R.string.label_outside_work_location),
                        context.getString(R.string.label_outside_work_location))
                } ?: branch?.branchLocationEntity

                location?.let { listener?.onLocationSelected(it) }
            }

            override fun onNormalMenuClick() {
                waitingWorkViewEntity?.let {
                    // The menu always offers the same three items, with an empty list as the
                    // entity's third argument.
                    val menu = arrayOf(JobMenuClickedHandler.MenuItem.BranchInfoItem, JobMenuClickedHandler.MenuItem.WorkUnitItem, JobMenuClickedHandler.MenuItem.ActionItem)
                    listener?.onActionSelected(JobMenuClickedHandler.Entity(menu, it.branchDetailView, ArrayList()))
                }
            }
        })

        workUnitViews = ArrayList()
        groupUnitViews = ArrayList()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setValue(waitingWorkViewEntity: WaitingWorkViewEntity) {
        this.waitingWorkViewEntity = waitingWorkViewEntity

        branchDetailView.setValue(waitingWorkViewEntity.branchDetailView)
        // Pooled views may still be attached from the previous binding, and addView throws for a
        // child that already has a parent, so the container must be emptied first.
        llContainer.removeAllViews()

        ensureWorkUnitViews(waitingWorkViewEntity)
        ensureGroupUnitViews(waitingWorkViewEntity)

        var dateIndex = 0
        var groupIndex = 0
        // Example: worksView [date, group, date] with dateTypeSize 2 and groupTypeSize 1 binds
        // workUnitViews[0], groupUnitViews[0], workUnitViews[1]. If worksView holds more entries
        // of a kind than its count, the index runs past the pool and throws.
        for (waitingWork in waitingWorkViewEntity.worksView) {
            when (waitingWork) {
                is UnitsByDateViewEntity -> {
                    val entity = workUnitViews[dateIndex++]
                    entity.bind(waitingWork)
                    llContainer.addView(entity, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                }
                is UnitsGroupViewEntity -> {
                    val entity = groupUnitViews[groupIndex++]
                    entity.bind(waitingWork, true)
                    llContainer.addView(entity, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                }
            }
        }
    }

    private fun ensureGroupUnitViews(waitingWorkViewEntity: WaitingWorkViewEntity) {
        // Example: groupTypeSize 3 with 1 pooled view creates 2; when the pool is already larger,
        // the difference is zero or negative and nothing is created.
        val shouldCreate = waitingWorkViewEntity.groupTypeSize - groupUnitViews.size
        if (shouldCreate > 0) {
            for (i in 0 until shouldCreate) {
                val view = GroupUnitContainerView(context)
                // The anonymous listener reads the field when a click arrives, so a listener set
                // after this view was created still receives its events.
                view.setListener(object : GroupUnitContainerView.GroupUnitListener {
                    override fun onSeeAllUnitsClick(groupUnit: UnitsGroupViewEntity) {
                        listener?.onSeeAllUnitsClick(groupUnit)
                    }

                    override fun onGroupActionClick(groupUnit: UnitsGroupViewEntity) {
                        listener?.onGroupActionClick(groupUnit)
                    }

                })
                groupUnitViews.add(view)
            }
        }
    }

    private fun ensureWorkUnitViews(waitingWorkViewEntity: WaitingWorkViewEntity) {
        val shouldCreate = waitingWorkViewEntity.dateTypeSize - workUnitViews.size
        if (shouldCreate > 0) {
            for (i in 0 until shouldCreate) {
                val view = WorkUnitContainerView(context)
                // Same pattern as the group views: the unit selection is forwarded to whatever
                // listener is current at the time.
                view.setListener(object : WorkUnitContainerView.UnitChangeListener {
                    override fun onUnitSelected(unitView: WorkUnitView.ViewEntity, unitReadableDate: String) {
                        listener?.onUnitSelected(unitView, unitReadableDate)
                    }
                })
                workUnitViews.add(view)
            }
        }
    }

    // The listener extends both child listener types, so one object receives header, unit and
    // group events.
    interface Listener : WorkUnitContainerView.UnitChangeListener, GroupUnitContainerView.GroupUnitListener {
        fun onActionSelected(entity: JobMenuClickedHandler.Entity)
        fun onLocationSelected(location: LocationEntity)
    }
}
