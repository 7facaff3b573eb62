/*
 * Shows a two-page history screen, one page for leave and one for OT, and turns menu picks from
 * those pages into map, OT-request or leave-request flows. Each page fragment gets this activity
 * as its callback, and the page listener reports page changes to WorkHistoryViewModel as a
 * WorkTab. The date range text reflects the view model's dateRange, and picking a date sends the
 * new date back to it. onItemsPrepared must run before onItemPicked, because it stores the entity
 * whose work units and branch the pick handlers read.
 */
package com.dalverex.dayworkapp.presentation.work_history

import android.content.Context
import android.content.Intent
import android.graphics.Typeface.BOLD
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.filter.LocationEntity
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.HeaderThemedActivity
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.safe.runIfNotNull2
import com.dalverex.dayworkapp.core.theme.getDefaultLocale
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.core.widget.SelectDateFragment
import com.dalverex.dayworkapp.core.widget.bottomsheet.SelectorBottomSheet
import com.dalverex.dayworkapp.core.widget.bottomsheet.selector.BottomSheetSelectorItemViewEntity
import com.dalverex.dayworkapp.domain.work.WorkTab
import com.dalverex.dayworkapp.domain.work.leave.WorkLeaveStatus
import com.dalverex.dayworkapp.presentation.home.JobMenuClickedHandler
import com.dalverex.dayworkapp.presentation.home.my_work.ot.OtState
import com.dalverex.dayworkapp.presentation.maps.ViewMapsActivity
import com.dalverex.dayworkapp.presentation.ot.OTManagerActivity
import com.dalverex.dayworkapp.presentation.ot.dialogs.UnableToRequestOtDialog
import com.dalverex.dayworkapp.presentation.ot.selectunit.SelectUnitAdapter
import com.dalverex.dayworkapp.presentation.ot.selectunit.SelectUnitDialog
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import com.dalverex.dayworkapp.presentation.work_leave.WorkLeaveManagerActivity
import com.dalverex.dayworkapp.presentation.work_leave.SelectUnitAdapter as WorkLeaveUnitAdapter
import com.dalverex.dayworkapp.presentation.work_leave.dialog.ConfirmCreateLeaveDialog
import com.dalverex.dayworkapp.presentation.work_leave.dialog.UnableToRequestLeaveDialog
import com.dalverex.dayworkapp.presentation.work_leave.dialog.WorkUnitForLeaveDialog
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_work_history.*
import org.threeten.bp.LocalDate

class WorkHistoryActivity : HeaderThemedActivity(), SelectorBottomSheet.SelectionHost, SelectDateFragment.OnDateSelectedListener, WorkHistoryCallback {

    companion object {
        fun start(context: Context) = context.startActivity(
            Intent(context, WorkHistoryActivity::class.java)
        )
    }

    /**
     * Entity from the latest onItemsPrepared call; while it is null, a branch-info pick finds no
     * location and the unit picks have no units or branch to pass on.
     */
    private var entity: JobMenuClickedHandler.Entity? = null
    private var bottomSheetSelectorItem: MutableLiveData<SelectorBottomSheet.State> = MutableLiveData()

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    private val viewModel by viewModels<WorkHistoryViewModel> { dayWorkViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit factory is set before anything can
        // create the lazily built viewModel.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setupViewPager()
        observeFilterRange()
        setupDateFilter()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the history when a launched request screen finishes successfully
        if ((requestCode == OTManagerActivity.REQUEST_CODE || requestCode == 2097) && resultCode == RESULT_OK) {
            viewModel.refresh()
        }
    }

    override fun getEventLiveData(): LiveData<Outcome> = viewModel.viewState

    override fun getMiddleView(): View = TextView(this)
        .also { it.setTitleText(getString(R.string.label_work_history_title)) }

    override fun getContentView(): View {
        // The layout takes its layout params from coordinatorRoot but is not attached to it here;
        // attachToRoot is false.
        return LayoutInflater.from(this).inflate(R.layout.activity_work_history,
            findViewById<CoordinatorLayout>(R.id.coordinatorRoot), false)
    }

    private fun setupDateFilter() {
        tvFilterRange.setOnClickListener {
            // The first part of the dateRange pair goes to the picker as the month, and it is null
            // until dateRange holds a value.
            val monthOfYear = viewModel
                    .dateRange.value?.first
            // Only a locale whose language is "th" sets the Thai flag.
            val isThai = (getDefaultLocale(this).language == "th")
            val currentYear = LocalDate.now().year
            val datePickerFragment = SelectDateFragment
                    .newInstance(monthOfYear, isThai, currentYear, true)

            datePickerFragment
                    .show(supportFragmentManager, "Date-Picker")
        }
    }

    /**
     * Before onItemsPrepared has run, this returns an empty LiveData with no state set.
     */
    override fun selections(): MutableLiveData<SelectorBottomSheet.State> = bottomSheetSelectorItem

    private fun observeFilterRange() {
        // Only the second part of the pair is displayed; the first part is the value that
        // setupDateFilter reads.
        viewModel.dateRange.observe(this, Observer { (_, filterRange) ->
            tvFilterRange.text = filterRange
        })
    }

    override fun onDateSelected(
            year: Int,
            monthOfYear: Int,
            dayOfMonth: Int,
            yearThai: Int
    ) {
        val year = year.toString()
        val month = monthOfYear.toString()
        val day = dayOfMonth.toString()

        // Every part, including the Thai year, is passed to the view model as a string.
        viewModel.updateDateRange(year, month, day, yearThai.toString())
    }

    private fun setupViewPager() {

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen reaches RESUMED and
        // the other page stays at STARTED.
        vpWorkHistory.adapter = object : FragmentPagerAdapter(supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = 2

            // The callback is set only when the pager creates a fragment through this method;
            // position 0 is the leave page and position 1 is the OT page.
            override fun getItem(position: Int): Fragment = when (position) {
                0 -> WorkHistoryLeaveFragment().apply {
                    setCallback(this@WorkHistoryActivity)
                }

                1 -> WorkHistoryOtFragment().apply {
                    setCallback(this@WorkHistoryActivity)
                }
                else -> throw IllegalStateException()
            }

            override fun getPageTitle(position: Int): CharSequence? = when (position) {
                0 -> SpannedString(SpannableStringBuilder().apply {
                    // start is 0 in a new builder, so the bold span covers the whole appended
                    // title.
                    val start = length
                    append(getString(R.string.label_part_time_job))
                    setSpan(StyleSpan(BOLD), start, length, SPAN_INCLUSIVE_EXCLUSIVE)
                })

                else -> SpannedString(SpannableStringBuilder().apply {
                    val start = length
                    append(getString(R.string.label_full_time_job))
                    setSpan(StyleSpan(BOLD), start, length, SPAN_INCLUSIVE_EXCLUSIVE)
                })
            }
        }

        vpWorkHistory.addOnPageChangeListener(WorkTabPageListener())
    }

    private inner class WorkTabPageListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            // Page 0 maps to UpcomingTab and page 1 maps to HistoryTab, so swiping to the OT page
            // sets HistoryTab.
            val workPeriod = when (position) {
                0 -> WorkTab.UpcomingTab
                1 -> WorkTab.HistoryTab
                else -> throw IllegalStateException()
            }
            viewModel.setWorkPeriod(workPeriod)
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    override fun onItemsPrepared(
            entity: JobMenuClickedHandler.Entity,
            views: List<LayoutProvider>
    ) {
        this.entity = entity
        // Each call makes a new LiveData, so selections() hands out the new instance from then on
        // and anyone holding the old one keeps its old state.
        bottomSheetSelectorItem = MutableLiveData()
        // With an empty list, no sheet is shown, but the entity and the fresh LiveData are still
        // stored.
        if (views.isNotEmpty()) {
            bottomSheetSelectorItem.value = SelectorBottomSheet.State.Success(views)
            SelectorBottomSheet.newInstance()
                .show(supportFragmentManager, null)
        }
    }

    override fun onItemPicked(item: BottomSheetSelectorItemViewEntity) {
        val workUnits = entity?.workUnits
        val branch = entity?.branchData

        // Item keys are matched against the hashCode of each menu item, so a key of any other
        // value falls through and does nothing.
        when (item.key) {
            JobMenuClickedHandler.MenuItem.BranchInfoItem.hashCode() -> {
                val outsideLocation = branch?.outsideWorkLocation

                // An outside work location takes priority; its label fills both name fields.
                // Without it the branch's own location is used, and a null branch gives null, so
                // no map opens.
                val location = if (branch == null || outsideLocation == null) branch?.branchLocationEntity
                else LocationEntity(
                    outsideLocation.lat,
                    outsideLocation.lng,
                    getString(R.string.label_outside_work_location),
                    getString(R.string.label_outside_work_location)
                )
                location?.let { ViewMapsActivity.start(this, it) }
            }
            JobMenuClickedHandler.MenuItem.WorkUnitItem.hashCode() -> {
                runIfNotNull2(workUnits, branch) { units, bw ->
                    val unitsNotTry = units.filter {
                        it.otViewEntity.otState == OtState.NoRecord
                    }
                    if (unitsNotTry.isNotEmpty()) {
                        if (unitsNotTry.size == 1) {
                            val selectedUnit = unitsNotTry[0]
                            OTManagerActivity.start(this, selectedUnit, bw)
                        } else {
                            // Two or more eligible units let the user choose; the chosen unit
                            // opens OTManagerActivity with the same branch.
                            val dialog =
                                SelectUnitDialog.create(this, unitsNotTry,
                                    object : SelectUnitAdapter.Listener {
                                        override fun onUnitSelected(unit: WorkUnitView.ViewEntity) {
                                            OTManagerActivity.start(
                                                this@WorkHistoryActivity,
                                                unit,
                                                bw
                                            )
                                        }

                                        override fun onItemClick(position: Int) {
                                        }
                                    })
                            dialog.show()
                        }
                    } else {
                        UnableToRequestOtDialog.newInstance(this).show()
                    }
                }
            }
            JobMenuClickedHandler.MenuItem.ActionItem.hashCode() ->
                runIfNotNull2(workUnits, branch, UnitSelectionHandler(this)::handleUnits)
        }
    }

    private class UnitSelectionHandler(private val activity: WorkHistoryActivity) {
        /**
         * Picks leave-eligible units and, depending on how many there are, confirms directly, asks
         * the user to choose, or reports that no leave can be requested.
         */
        fun handleUnits(workUnitEntities: List<WorkUnitView.ViewEntity>, branch: BranchDetailView.ViewEntity) {
            // A unit qualifies when its leave status is NoRecord or Discarded; every other status
            // excludes it.
            val allowedWorkUnits = workUnitEntities.filter {
                    it.workLeaveViewEntity.workLeaveStatus == WorkLeaveStatus.NoRecord ||
                            it.workLeaveViewEntity.workLeaveStatus == WorkLeaveStatus.Discarded
                }
                if (allowedWorkUnits.isNotEmpty()) {
                    if (allowedWorkUnits.size == 1) {
                        val unit = allowedWorkUnits[0]
                        // The confirm dialog gets a no-op action and an action that opens
                        // WorkLeaveManagerActivity for the single unit.
                        ConfirmCreateLeaveDialog.create(activity, NoOpAction, OpenLeaveManagerAction(activity, unit, branch))
                            .showDialog()
                    } else {
                        val dialog =
                            WorkUnitForLeaveDialog.create(
                                activity,
                                allowedWorkUnits,
                                UnitSelectionCallback(activity, branch)
                            )
                        dialog.showDialog()
                    }
                } else {
                    UnableToRequestLeaveDialog.create(activity).showDialog()
                }
            }
    }

    /**
     * Receives the unit chosen in WorkUnitForLeaveDialog and keeps the activity and branch for the
     * action that follows.
     */
    private class UnitSelectionCallback(
        val activity: WorkHistoryActivity,
        val branch: BranchDetailView.ViewEntity
    ) : WorkLeaveUnitAdapter.UnitSelectionListener {

        override fun onUnitSelected(
            unit: WorkUnitView.ViewEntity
        ) {
            // Choosing a unit still requires confirmation before WorkLeaveManagerActivity opens,
            // so this follows the same flow as the single-unit case.
            ConfirmCreateLeaveDialog.create(activity, NoOpUnitAction, OpenLeaveManagerForUnitAction(this, unit))
                .showDialog()
        }

        override fun onItemClick(position: Int) {
        }
    }

    /**
     * Reads the activity and branch from the callback when it runs, rather than holding its own
     * copies.
     */
    private class OpenLeaveManagerForUnitAction(private val callback: UnitSelectionCallback,
                                                private val unit: WorkUnitView.ViewEntity
    ): Function0<Unit> {
        override fun invoke() {
            WorkLeaveManagerActivity.start(
                callback.activity, unit, callback.branch
            )
        }
    }

    /**
     * A stateless singleton that does nothing when invoked, used as the other action of the
     * confirm dialog.
     */
    private object NoOpUnitAction: Function0<Unit> {
        override fun invoke() {
        }
    }

    /**
     * Opens WorkLeaveManagerActivity for the one unit found in handleUnits.
     */
    private class OpenLeaveManagerAction(
        private val activity: WorkHistoryActivity,
        private val unit: WorkUnitView.ViewEntity,
        private val branch: BranchDetailView.ViewEntity
    ) : Function0<Unit> {

        override fun invoke() {
                WorkLeaveManagerActivity.start(
                    activity, unit, branch)
        }
    }


    private object NoOpAction : Function0<Unit> {
        override fun invoke() { }

    }
}
