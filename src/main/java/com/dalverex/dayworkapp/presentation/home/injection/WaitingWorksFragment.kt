/*
 * Fragment that merges two LiveData streams, waiting part-time works and waiting full-time works,
 * into one sectioned list for a multi-delegate adapter inside a swipe-to-refresh RecyclerView. A
 * pull calls fetchRegisteredWorks, and each new combined list turns the spinner off. Row callbacks
 * either forward to the host activity, when it implements JobMenuClickedHandler or
 * SelectionListener, or open a cached dialog whose confirm button calls registerUnit or
 * registerGroupUnit on HomeViewModel. dayWorkViewModelFactory must be injected before viewModel or
 * stateLiveData is first read.
 */
package com.dalverex.dayworkapp.presentation.home.injection

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialog.ConfirmGroupUnitDialog
import app.dialog.ConfirmSingleUnitDialog
import app.filter.LocationEntity
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.i.empty.EmptyItemListener
import com.dalverex.dayworkapp.core.i.empty.EmptyViewDelegate
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.theme.getAppBackgroundColor
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.home.HomeFragment
import com.dalverex.dayworkapp.presentation.home.JobMenuClickedHandler
import com.dalverex.dayworkapp.presentation.home.SelectionListener
import com.dalverex.dayworkapp.presentation.home.fulltime.FullTimeDelegate
import com.dalverex.dayworkapp.presentation.home.fulltime.FullTimeView
import com.dalverex.dayworkapp.presentation.home.summary.FullTimeHeaderDelegate
import com.dalverex.dayworkapp.presentation.home.summary.FullTimeHeaderViewEntity
import com.dalverex.dayworkapp.presentation.home.summary.PartTimeHeaderAdapter
import com.dalverex.dayworkapp.presentation.home.summary.PartTimeHeaderViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import com.dalverex.dayworkapp.presentation.work_register_conclusion.WorkRegisterConclusionActivity
import timber.log.Timber
import javax.inject.Inject

/**
 * The waiting page of My work: registered full-time jobs waiting for approval first, then the
 * part-time units and groups waiting for an interview, a reservation, approval or the user's
 * confirmation, or one empty placeholder when there are none. Units waiting for the user's
 * confirmation are confirmed from here.
 */
class WaitingWorksFragment :
    HomeFragment(),
    WaitingWorkAdapterDelegate.WaitingWorkListener,
    FullTimeDelegate.Listener,
    EmptyItemListener {

    companion object {
        fun newInstance(): Fragment {
            return WaitingWorksFragment()
        }
    }

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    /**
     * Created lazily on first read and scoped to this fragment through the injected factory; a
     * read before injection fails because the lateinit field is still unset.
     */
    private val viewModel by viewModels<HomeViewModel> { dayWorkViewModelFactory }

    /**
     * Created on first need and then reused for every later unit tap, so each fragment holds at
     * most one such dialog.
     */
    private var singleUnitDialog: ConfirmSingleUnitDialog? = null

    private var groupUnitDialog: ConfirmGroupUnitDialog? = null

    /**
     * Built once, on first read in onViewCreated, with this fragment passed in alongside
     * WaitingWorkDiffCallback for comparing submitted lists.
     */
    private val waitingAdapter by lazy {
        ItemAdapter(this, WaitingWorkDiffCallback).also {
            it.addDelegate(WaitingWorkAdapterDelegate())
            it.addDelegate(FullTimeDelegate())
            it.addDelegate(EmptyViewDelegate())
            it.addDelegate(FullTimeHeaderDelegate())
            it.addDelegate(PartTimeHeaderAdapter())
        }
    }

    override val layoutResId: Int get() = R.layout.fragment_waiting_works

    override val stateLiveData get() = viewModel.viewState

    /**
     * Looked up on every read through requireView, so reading it while no view exists throws
     * IllegalStateException.
     */
    private val swipeRefreshLayout: SwipeRefreshLayout
        get() = requireView().findViewById(R.id.swipeRefreshLayout)

    private val rvWaitingWorks: RecyclerView
        get() = requireView().findViewById(R.id.rvWaitingWorks)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.setBackgroundColor(requireContext().getAppBackgroundColor())

        // Change animations are off so rows that get updated content are redrawn in place rather
        // than cross-faded; the cast fails if the animator is null or not a SimpleItemAnimator.
        rvWaitingWorks.apply {
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter = this@WaitingWorksFragment.waitingAdapter
            layoutManager = LinearLayoutManager(this@WaitingWorksFragment.context)
        }

        swipeRefreshLayout.setOnRefreshListener {
            fetchRegisteredWorks()
        }

        // Full-time works come first, then part-time works; an empty placeholder when there are none
        Transformations.switchMap(waitingWorks) { partTimeWorks ->
            Transformations.switchMap(fullTimeWaitingWorks) { fullTimeWorks ->
                MutableLiveData<List<LayoutProvider>>().also { result ->
                    val items = ArrayList<LayoutProvider>()
                    // Code here runs only after both switchMaps have fired. The outer one
                    // re-subscribes to fullTimeWaitingWorks on every part-time emission, so the
                    // list appears only once both streams hold a value. After that, a change in
                    // either stream rebuilds the list from the latest pair, and each section
                    // header is added only when its section has items.
                    if (fullTimeWorks.isNotEmpty()) {
                        items.add(FullTimeHeaderViewEntity())
                        items.addAll(fullTimeWorks)
                    }
                    if (partTimeWorks.isNotEmpty()) {
                        items.add(PartTimeHeaderViewEntity())
                    }
                    // This runs even when the part-time list is empty and then adds nothing; for
                    // example, 2 full-time and 3 part-time works give 7 rows: a header, 2 jobs, a
                    // header, 3 units.
                    items.addAll(partTimeWorks)
                    // The single placeholder appears only when both sections are empty, so the
                    // adapter never receives an empty list.
                    if (items.isEmpty()) {
                        items.add(EmptyViewEntity(getString(R.string.label_waiting_works_not_found)))
                    }
                    result.value = items
                }
            }
        }.observe(viewLifecycleOwner, Observer { items ->
            swipeRefreshLayout.isRefreshing = false
            // The spinner is cleared on every emission, including ones no pull caused; the
            // observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
            waitingAdapter.submitList(items)
        })
    }

    override fun onItemClick(position: Int) {
    }

    override fun onEntityClicked(entity: JobMenuClickedHandler.Entity) {
        (activity as? JobMenuClickedHandler)?.onJobMenuClicked(entity)
    }

    override fun onLocationClicked(location: LocationEntity?) {
        // A null location, or a host that is not a SelectionListener, leads to no action.
        location?.let { (activity as? SelectionListener)?.onItemSelected(it) }
    }

    override fun onBranchInfoClick(locationEntity: LocationEntity) {
        (activity as? SelectionListener)?.onItemSelected(locationEntity)
    }

    /**
     * Full-time jobs on this page wait for the employer's approval: they have no action.
     */
    override fun onActionClick(viewEntity: FullTimeView.ViewEntity) {
        Timber.d("No action for a waiting full-time job: ${viewEntity.fullTimeUnitId}")
    }

    /**
     * A unit waiting for the user's confirmation asks for it, then confirms it through the view
     * model; other waiting units have nothing to do.
     */
    override fun onUnitClicked(unitView: WorkUnitView.ViewEntity, dateTime: String, branchEntity: BranchDetailView.ViewEntity?) {
        if (unitView.unitState == WorkUnitView.UnitState.WAIT_FOR_CONFIRMING) {
            val dialog = singleUnitDialog ?: ConfirmSingleUnitDialog.create(requireContext()).also { singleUnitDialog = it }
            dialog.bind(unitView, dateTime, branchEntity)
            // The confirm handler is replaced on every tap, so the reused dialog always registers
            // the unit it was last bound to.
            dialog.setOnConfirm { viewModel.registerUnit(unitView) }
            dialog.show()
        }
    }

    override fun onGroupUnitClicked(groupUnit: UnitsGroupViewEntity, viewEntity: BranchDetailView.ViewEntity?) {
        // Without branch details there is nothing to build the conclusion input from, so the tap
        // is ignored.
        viewEntity ?: return
        startActivity(Intent(context, WorkRegisterConclusionActivity::class.java).apply {
            putExtra("BRANCH_VIEW_ENTITY_INTENT_CODE", viewEntity)
            // The extra keys are plain string literals that WorkRegisterConclusionActivity must
            // read back with the same spelling; the input carries the work, branch, work-branch
            // and group ids taken from the tapped group and its branch.
            putExtra("WORK_REGISTER_GROUP_CONCLUSION_INPUT_CODE", WorkRegisterConclusionActivity.Input(groupUnit.workId, viewEntity.branchId, viewEntity.workBranchId, true, groupUnit.groupId, true))
        })
    }

    override fun onGroupUnitChanged(groupUnit: UnitsGroupViewEntity, viewEntity: BranchDetailView.ViewEntity?) {
        // Same confirm flow as for single units but for a whole group; the dialog is cached
        // separately in groupUnitDialog, and its confirm handler is reset on each tap.
        if (groupUnit.groupState == WorkUnitView.UnitState.WAIT_FOR_CONFIRMING) {
            val dialog = groupUnitDialog ?: ConfirmGroupUnitDialog.create(requireContext()).also { groupUnitDialog = it }
            dialog.bind(groupUnit, viewEntity)
            dialog.setOnConfirm { viewModel.registerGroupUnit(groupUnit) }
            dialog.show()
        }
    }
}
