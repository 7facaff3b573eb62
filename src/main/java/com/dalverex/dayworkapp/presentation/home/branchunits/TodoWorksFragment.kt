package com.dalverex.dayworkapp.presentation.home.branchunits

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_todo_works.*
import timber.log.Timber
import app.filter.LocationEntity
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.i.empty.EmptyItemListener
import com.dalverex.dayworkapp.core.i.empty.EmptyViewDelegate
import com.dalverex.dayworkapp.core.i.empty.EmptyViewEntity
import com.dalverex.dayworkapp.core.theme.getAppBackgroundColor
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.core.widget.bottomsheet.SelectorBottomSheet
import com.dalverex.dayworkapp.core.widget.bottomsheet.selector.BottomSheetSelectorItemViewEntity
import com.dalverex.dayworkapp.presentation.home.BranchWorkUnitListener
import com.dalverex.dayworkapp.presentation.home.BranchWorkUnitSelector
import com.dalverex.dayworkapp.presentation.home.HomeBinder
import com.dalverex.dayworkapp.presentation.home.HomeFragment
import com.dalverex.dayworkapp.presentation.home.JobMenuClickedHandler
import com.dalverex.dayworkapp.presentation.home.SelectionListener
import com.dalverex.dayworkapp.presentation.home.checkinout.CheckInOutInfo
import com.dalverex.dayworkapp.presentation.home.checkinout.FullTimeAttendancePresenter
import com.dalverex.dayworkapp.presentation.home.checkinout.OvertimeHeaderView
import com.dalverex.dayworkapp.presentation.home.checkinout2.CheckInOutDisplayModel
import com.dalverex.dayworkapp.presentation.home.checkinout2.CheckInOutPresenter
import com.dalverex.dayworkapp.presentation.home.checkinout2.OtRequestViewImpl
import com.dalverex.dayworkapp.presentation.home.fulltime.FullTimeDelegate
import com.dalverex.dayworkapp.presentation.home.fulltime.FullTimeView
import com.dalverex.dayworkapp.presentation.home.summary.FullTimeHeaderDelegate
import com.dalverex.dayworkapp.presentation.home.summary.FullTimeHeaderViewEntity as FullTimeHeaderEntity
import com.dalverex.dayworkapp.presentation.home.summary.PartTimeHeaderAdapter
import com.dalverex.dayworkapp.presentation.home.summary.PartTimeHeaderViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView

class TodoWorksFragment :

    HomeFragment(),

    OnItemClickListener,

    TodoWorksAdapter.Listener,

    SelectorBottomSheet.SelectionHost,

    FullTimeDelegate.Listener,

    EmptyItemListener {



    companion object {

        fun newInstance(): Fragment {

            return TodoWorksFragment()

        }

    }





    /**
     * These injected factories and objects are passed to HomeBinder. The part-time ones are built
     * per unit in onUnitClicked, and the full-time ones per entity in onActionClick. The exception
     * is fullTimeOTViewInstrument, a single instance reused for every full-time bind.
     */
    @Inject

    lateinit var appContainer: DayWorkViewModelFactory



    @Inject

    lateinit var partTimeAttendanceViewFactory: CheckInOutDisplayModel.Factory



    @Inject

    lateinit var fullTimeAttendanceViewFactory: CheckInOutInfo.Factory



    @Inject

    lateinit var partTimeOTViewInstrumentFactory: OtRequestViewImpl.OtRequestViewFactory



    @Inject

    lateinit var fullTimeOTViewInstrument: OvertimeHeaderView



    @Inject

    lateinit var partTimeAttendanceHandlerFactory: CheckInOutPresenter.CheckInOutPresenterFactory



    @Inject

    lateinit var fullTimeAttendanceHandlerFactor: FullTimeAttendancePresenter.PresenterFactory



    private val layoutId: Int = R.layout.fragment_todo_works



    /**
     * Built lazily because requireContext() needs the fragment to be attached; the first access is
     * in setupRecyclerView, called from onViewCreated. Delegates are registered for part-time
     * works, full-time works, the empty placeholder and both section headers.
     */
    private val todoAdapter by lazy {

        ItemAdapter(this, HomeItemDiffCallback).also {

            val backgroundColor = requireContext().getAppBackgroundColor()

            it.addDelegate(TodoWorksAdapter(backgroundColor))

            it.addDelegate(FullTimeDelegate())

            it.addDelegate(EmptyViewDelegate())

            it.addDelegate(FullTimeHeaderDelegate())

            it.addDelegate(PartTimeHeaderAdapter())

        }

    }



    /**
     * Bridges the LiveData result into Rx, so the list update runs through observeOn(main) and is
     * tracked in disposables. As a BehaviorSubject, it hands its latest list to any subscriber
     * that joins later.
     */
    private val jobsSubject = BehaviorSubject.create<List<LayoutProvider>>()



    /**
     * On pull-to-refresh, this swaps the list for the shimmer placeholder and requests the works
     * again. The shimmer stays visible and the list stays hidden until jobsSubject emits again,
     * because only its subscriber reverses these steps.
     */
    private fun setupSwipeRefresh() {

        swipeRefreshLayout.setOnRefreshListener {

            shimmer.let {

                it.startShimmer()

                it.visibility = View.VISIBLE

            }

            rvTodoWorks.visibility = View.GONE

            fetchRegisteredWorks()

        }

    }



    /**
     * Sets up both ends of the pipeline: first the Rx consumer that updates the views, then the
     * LiveData producer that feeds it.
     */
    private fun subscribeTodoWorks() {

        disposables.add(

            jobsSubject

                .subscribeOn(schedulerProvider.compute())

                .observeOn(schedulerProvider.main())

                .subscribe({

                    // This also ends the refresh spinner started by a swipe; on the first load the
                    // spinner is already off.
                    swipeRefreshLayout?.isRefreshing = false

                    shimmer.stopShimmer()

                    shimmer.visibility = View.GONE

                    rvTodoWorks.visibility = View.VISIBLE

                    // submitList diffs against the current list with HomeItemDiffCallback, so only
                    // rows that changed are rebound.
                    todoAdapter.submitList(it)

                }, {

                    Timber.e("Failed on updating to-do jobs views: ${it.message}")

                })

        )



        Transformations.switchMap(todoWorks) { todoWorksOnRemainingWorkDays ->

            Transformations.switchMap(fullTimeTodoWorks) { fullTimeTodoWorksOnRemainingWorkDays ->

                // Full-time works come first, then part-time works; an empty placeholder when there are none

                return@switchMap MutableLiveData<List<LayoutProvider>>().also { result ->

                    val items = ArrayList<LayoutProvider>()

                    if (fullTimeTodoWorksOnRemainingWorkDays.isNotEmpty()) {

                        items.add(FullTimeHeaderEntity())

                        items.addAll(fullTimeTodoWorksOnRemainingWorkDays)

                    }

                    if (todoWorksOnRemainingWorkDays.isNotEmpty()) {

                        items.add(PartTimeHeaderViewEntity())

                    }

                    // Left outside the check because adding an empty list adds nothing.
                    items.addAll(todoWorksOnRemainingWorkDays)

                    // The list can only be empty here when both sources were empty, so the
                    // placeholder is then the only item.
                    if (items.isEmpty()) {

                        items.add(EmptyViewEntity(requireContext().getString(R.string.label_todo_works_not_found)))

                    }

                    // The value is set before switchMap starts observing this fresh LiveData, so
                    // it is delivered as its current value.
                    result.value = items

                }

            }

        }.observe(viewLifecycleOwner, Observer { jobs ->

            jobsSubject.onNext(jobs)

        })

    }



    /**
     * Change animations are off so that a row updated by submitList rebinds in place instead of
     * cross-fading. The cast requires itemAnimator to be a SimpleItemAnimator, which the default
     * RecyclerView animator is.
     */
    private fun setupRecyclerView() {

        rvTodoWorks.apply {

            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            adapter = this@TodoWorksFragment.todoAdapter

            layoutManager = LinearLayoutManager(this@TodoWorksFragment.context)

        }

    }



    override val layoutResId: Int get() = layoutId



    override fun onItemClick(position: Int) {



    }



    /**
     * Holds the selection state that selections() hands to the bottom sheet.
     */
    private val bottomSheetSelectorItem: MutableLiveData<SelectorBottomSheet.State> = MutableLiveData()



    /**
     * Only logs the picked item; no selection state changes here.
     */
    override fun onItemPicked(item: BottomSheetSelectorItemViewEntity) {

        Timber.d("on item bottom sheet selected: $item")

    }



    /**
     * Returns the same LiveData on every call, so anything posted to bottomSheetSelectorItem
     * reaches the bottom sheet.
     */
    override fun selections(): MutableLiveData<SelectorBottomSheet.State> = bottomSheetSelectorItem



    /**
     * Both this and onBranchInfoClick forward the location to the same activity callback,
     * onItemSelected.
     */
    override fun onLocationClick(location: LocationEntity) {

        (activity as? SelectionListener)?.onItemSelected(location)

    }



    override fun onEntitySelected(entity: JobMenuClickedHandler.Entity) {

        (activity as? JobMenuClickedHandler)?.onJobMenuClicked(entity)

    }



    override fun onBranchInfoClick(location: LocationEntity) {

        (activity as? SelectionListener)?.onItemSelected(location)

    }



    override fun onBranchWorkUnitSelected(branchData: BranchDetailView.ViewEntity, unitView: WorkUnitView.ViewEntity) {

        (activity as? BranchWorkUnitSelector)?.selectBranchWorkUnit(branchData, unitView)

    }



    override fun onBranchWorkUnitAction(branchData: BranchDetailView.ViewEntity, unitView: WorkUnitView.ViewEntity) {

        (activity as? BranchWorkUnitListener)?.onBranchWorkUnitClicked(branchData, unitView)

    }



    /**
     * Only units in the CHECK_IN or CHECK_OUT state open the check-in/out view. The display model,
     * its presenter and the OT request view are all created from the same unit, then bound
     * together through HomeBinder. branchData may be null and is passed to both factories as it
     * is. Any other state, or an activity that is not a HomeBinder, does nothing.
     */
    override fun onUnitClicked(viewEntity: WorkUnitView.ViewEntity, workingDateLabel: String, branchData: BranchDetailView.ViewEntity?) {

        (activity as? HomeBinder)?.let {

            val shouldShowOTRequest = arrayOf(WorkUnitView.UnitState.CHECK_IN, WorkUnitView.UnitState.CHECK_OUT).contains(viewEntity.unitState)

            if (shouldShowOTRequest) {

                it.bind(partTimeAttendanceViewFactory.create(viewEntity, branchData),

                    partTimeAttendanceHandlerFactory.create(viewEntity, branchData),

                    partTimeOTViewInstrumentFactory.create(viewEntity))

            }

        }

    }



    /**
     * Full-time counterpart of onUnitClicked: only CheckInState and CheckOutState bind. Every bind
     * reuses the one injected fullTimeOTViewInstrument, while the view and presenter are new each
     * time.
     */
    override fun onActionClick(viewEntity: FullTimeView.ViewEntity) {

        (activity as? HomeBinder)?.let {

            val shouldShowOTRequest = arrayOf(FullTimeView.JobState.CheckInState, FullTimeView.JobState.CheckOutState).contains(viewEntity.state)

            if (shouldShowOTRequest) {

                it.bind(fullTimeAttendanceViewFactory.create(viewEntity), fullTimeAttendanceHandlerFactor.create(viewEntity), fullTimeOTViewInstrument)

            }

        }

    }



    override fun onDestroyView() {

        // Disposes the jobsSubject subscription so it stops updating views that are gone. The
        // LiveData observer needs no cleanup because it is tied to viewLifecycleOwner.
        disposables.dispose()

        super.onDestroyView()

    }



    /**
     * All three steps reach views through synthetic properties, which resolve only once the
     * fragment's view exists, as it does here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()

        subscribeTodoWorks()

        setupSwipeRefresh()

    }

}
