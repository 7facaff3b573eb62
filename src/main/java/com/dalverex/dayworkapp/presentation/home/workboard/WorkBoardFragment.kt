/*
 * Shows the work board, which is a vertical list of mixed job rows and a horizontal strip of
 * active filters. Both lists are fed by LiveData from a WorkBoardViewModel built with the injected
 * factory. Each row kind is drawn by a renderer registered on a MultiTypeAdapter, and their clicks
 * come back through the listener interfaces this fragment implements. A click then opens another
 * activity, is forwarded to the host activity when it implements the matching interface, or shows
 * a reusable dialog. onViewCreated wires paging and pull-to-refresh first, then the observers,
 * then the adapters, while onResume and onPause flip a shared boolean store.
 */
package com.dalverex.dayworkapp.presentation.home.workboard

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.EndlessScrollListener
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.theme.AppSettings
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.core.theme.getPrimaryColor
import com.dalverex.dayworkapp.core.theme.getSecondaryColor
import com.dalverex.dayworkapp.core.theme.openSettings
import com.dalverex.dayworkapp.core.theme.setVectorImage
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserActivity
import com.dalverex.dayworkapp.presentation.home.BranchWorkUnitListener
import com.dalverex.dayworkapp.presentation.home.BranchWorkUnitSelector
import com.dalverex.dayworkapp.presentation.home.HomeBinder
import com.dalverex.dayworkapp.presentation.home.HomeFragment
import com.dalverex.dayworkapp.presentation.home.JobMenuClickedHandler
import com.dalverex.dayworkapp.presentation.home.SelectionListener
import com.dalverex.dayworkapp.presentation.home.checkinout.FullTimeAttendancePresenter
import com.dalverex.dayworkapp.presentation.home.checkinout.CheckInOutInfo
import com.dalverex.dayworkapp.presentation.home.checkinout.OvertimeHeaderView
import com.dalverex.dayworkapp.presentation.home.checkinout2.CheckInOutPresenter
import com.dalverex.dayworkapp.presentation.home.checkinout2.CheckInOutDisplayModel
import com.dalverex.dayworkapp.presentation.home.checkinout2.OtRequestViewImpl
import com.dalverex.dayworkapp.presentation.home.branchunits.TodoWorksAdapter as BranchUnitsAdapter
import com.dalverex.dayworkapp.presentation.home.fulltime.FullTimeDelegate
import com.dalverex.dayworkapp.presentation.home.fulltime.FullTimeView.JobState as FullTimeState
import com.dalverex.dayworkapp.presentation.home.fulltime.FullTimeView.ViewEntity as FullTimeViewEntity
import com.dalverex.dayworkapp.presentation.home.resumeprogress.ResumeProgressAdapter
import com.dalverex.dayworkapp.presentation.home.workboard.jobconfirm.JobConfirmHeaderAdapter
import com.dalverex.dayworkapp.presentation.home.workboard.jobconfirm.JobConfirmSectionAdapter
import com.dalverex.dayworkapp.presentation.home.workboard.mapping.FilterSettingAdapter
import com.dalverex.dayworkapp.presentation.home.workboard.mapping.FilterSettingOnWorkBoardViewEntity as FilterSettingItem
import com.dalverex.dayworkapp.presentation.home.header.HeaderDelegate
import com.dalverex.dayworkapp.presentation.home.normal.JobNormalDelegate
import com.dalverex.dayworkapp.presentation.home.normal.JobNormalViewEntity
import com.dalverex.dayworkapp.presentation.home.loading.LoadingDelegate
import com.dalverex.dayworkapp.presentation.home.workboard.loading.LoadingAdapter
import com.dalverex.dayworkapp.presentation.id_card.IDCardActivity
import com.dalverex.dayworkapp.presentation.otp_manage.OtpManageActivity
import com.dalverex.dayworkapp.presentation.otp_manage.OtpRequiredDialog
import com.dalverex.dayworkapp.presentation.search_job.SearchJobActivity
import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailActivity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkUnitActionEvent
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_filter.FilterSettingActivity
import com.dalverex.dayworkapp.presentation.viewer.resume.ResumeViewerActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_work_board.*
import app.filter.LocationEntity
import app.divider.DividerDecoration
import app.dialog.ConfirmGroupUnitDialog
import app.dialog.ConfirmSingleUnitDialog
import app.dialog.ConfirmWorkCompletedDialog
import app.dialog.IdCardNotFoundDialog
import app.dialog.IdCardVerifyingDialog
import app.dialog.IncompleteIdCardDialog

/**
 * Implements every renderer's listener itself, so each MultiTypeAdapter built with this fragment
 * reports clicks straight back here.
 */
class WorkBoardFragment : HomeFragment(),
    OnItemClickListener,
    BranchUnitsAdapter.Listener,
    FilterSettingAdapter.FilterSettingListener,
    JobNormalDelegate.JobNormalClickListener,
    ResumeProgressAdapter.ResumeProgressListener,
    FullTimeDelegate.Listener,
    JobConfirmSectionAdapter.JobConfirmSectionListener {

    /**
     * Read by the lazy viewModel getter, so injection must finish before stateLiveData or
     * viewModel is first touched.
     */
    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    @Inject
    lateinit var partTimeAttendanceViewFactory: CheckInOutDisplayModel.Factory

    @Inject
    lateinit var fullTimeAttendanceViewFactory: CheckInOutInfo.Factory

    /**
     * Creates a fresh overtime view per clicked part-time unit, whereas the full-time flow reuses
     * the single injected instance below.
     */
    @Inject
    lateinit var partTimeOTViewInstrumentFactory: OtRequestViewImpl.OtRequestViewFactory
    /**
     * Passed unchanged to every full-time bind call, so the same instance serves all full-time
     * clicks.
     */
    @Inject
    lateinit var fullTimeOTViewInstrument: OvertimeHeaderView

    @Inject
    lateinit var partTimeAttendanceHandlerFactory: CheckInOutPresenter.CheckInOutPresenterFactory

    @Inject
    lateinit var fullTimeAttendanceHandlerFactory: FullTimeAttendancePresenter.PresenterFactory

    /**
     * Set to true in onResume and to false in onPause, so anything sharing this injected store can
     * tell whether the board is in the foreground.
     */
    @Inject
    lateinit var workBoardPageActiveStore: BooleanStore

    /**
     * Null until the first NotLoggedIn event, then kept and shown again on later events.
     */
    private var waitingConfirmHelper: OtpRequiredDialog? = null
    /**
     * Built on the first single-unit click in WAIT_FOR_CONFIRMING, then rebound with each newly
     * clicked unit.
     */
    private var singleUnitDialog: ConfirmSingleUnitDialog? = null
    /**
     * Group counterpart of singleUnitDialog, built lazily on the first group change that waits for
     * confirmation.
     */
    private var waitingHelper: ConfirmGroupUnitDialog? = null
    /**
     * Built on the first WAIT_FOR_CONFIRMING value from workUnitResult, and its callback opens
     * AppSettings.
     */
    private var idCardHelper: ConfirmWorkCompletedDialog? = null

    override val layoutResId: Int by lazy {
        R.layout.fragment_work_board
    }

    /**
     * Hands viewState to HomeFragment, and reading it is what first creates the view model.
     */
    override val stateLiveData: MutableLiveData<Outcome> by lazy {
        viewModel.viewState
    }

    /**
     * Filter icon tinted with the secondary color, and its clicks arrive in onExtendedClick.
     */
    override val extendedView: View? by lazy {
        ImageView(requireContext()).apply {
            setVectorImage(
                imageResId = R.drawable.ic_new_filter,
                tintColor = requireContext().getSecondaryColor()
            )
        }
    }
    override val extendedSize: Int? by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.size40dp)
    }
    /**
     * Search icon whose clicks arrive in onStartClick and open SearchJobActivity.
     */
    override val startView: View? by lazy {
        ImageView(requireContext()).apply {
            setVectorImage(
                imageResId = R.drawable.ic_new_search,
                tintColor = requireContext().getSecondaryColor()
            )
        }
    }

    val startSize: Int? by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.size40dp)
    }

    /**
     * Logo scaled to fit, with 8dp of padding above and below and none at the sides.
     */
    override val endView: View? by lazy {
        ImageView(requireContext()).apply {
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageResource(R.drawable.ic_splash_screen_daywork_logo)
            setPadding(0, dpToPx(DpValue.Dp8), 0, dpToPx(DpValue.Dp8))
        }
    }
    /**
     * Only the third entry is non-zero, at 4dp converted to pixels.
     */
    override val headerPadding: IntArray  by lazy {
        intArrayOf(0, 0, requireContext().getDpPixelSize(DpValue.Dp4), 0)
    }

    val isHeaderVisible: Boolean = true

    /**
     * Scoped to this fragment through ViewModelProvider, so the same instance is returned for as
     * long as the fragment's ViewModelStore lives.
     */
    private val viewModel: WorkBoardViewModel  by lazy {
        ViewModelProvider(this, dayWorkViewModelFactory).get(WorkBoardViewModel::class.java)
    }

    /**
     * Applied on all four sides of each filter chip, so two neighbouring chips end up two of these
     * apart, e.g. 4dp + 4dp = 8dp.
     */
    private val spacingPx: Int  by lazy {
        resources.getDimensionPixelSize(R.dimen.size4dp)
    }

    /**
     * Shown on a Pending event, and closing it opens IDCardActivity.
     */
    private val confirmUserHelperLazy by lazy {
        IncompleteIdCardDialog.create(requireContext()).apply {
            setOnClose {
                this@WorkBoardFragment.startActivity(
                    Intent(this@WorkBoardFragment.context, IDCardActivity::class.java)
                )
            }
        }
    }

    /**
     * Shown on a Done event, and it has no close action attached here.
     */
    private val waitingConfirmAnnouncer by lazy {
        IdCardVerifyingDialog.create(requireContext())
    }

    /**
     * Shown on a NotPermitted event, and closing it starts ConfirmUserActivity.
     */
    private val attendanceHelper by lazy {
        IdCardNotFoundDialog.create(requireContext()).apply {
            setOnClose { ConfirmUserActivity.start(requireContext()) }
        }
    }

    /**
     * A single adapter holds every board row kind, and each registered renderer draws its own item
     * type with this fragment as the click listener.
     */
    private val workAdapter by lazy {
        MultiTypeAdapter(this).apply {
            registerRenderer(ResumeProgressAdapter())
            registerRenderer(BranchUnitsAdapter(requireContext().getPrimaryColor()))
            registerRenderer(LoadingDelegate())
            registerRenderer(HeaderDelegate())
            registerRenderer(JobNormalDelegate())
            registerRenderer(LoadingAdapter())
            registerRenderer(FullTimeDelegate())
            registerRenderer(JobConfirmHeaderAdapter())
            registerRenderer(JobConfirmSectionAdapter())
        }
    }

    /**
     * Never draws thick dividers and draws thin ones only for JobNormalViewEntity rows;
     * observeData replaces its items together with the adapter's so both see the same list.
     */
    private val itemDecoration by lazy {
        DividerDecoration(
            requireContext(),
            thickDividerChecker = { false },
            thinDividerChecker = { item -> item is JobNormalViewEntity }
        )
    }

    /**
     * Separate adapter for the filter strip, filled only from viewModel.filterViews.
     */
    private val filterAdapter by lazy {
        MultiTypeAdapter(this).apply {
            registerRenderer(FilterSettingAdapter(1))
        }
    }

    /**
     * Kept in one field because the endless scroll listener must watch the same manager that
     * rvWork uses.
     */
    private val workLayoutManager by lazy {
        LinearLayoutManager(this.getContext())
    }

    // Loads the next page once the work list is scrolled near its end.
    private val scrollListener by lazy {
        // Uses the same quiet fetch as pull-to-refresh, so paging and refreshing share one
        // view-model entry point.
        object : EndlessScrollListener(workLayoutManager) {
            override fun onLoadMore() {
                viewModel.fetchJobsSilently()
            }
        }
    }

    // Lets the end view's container wrap its content without a background.
    val endContainerModifier: FrameLayout.() -> Unit
        get() = {
            val params = layoutParams as? ConstraintLayout.LayoutParams
            if (params != null) {
                // Runs only when the container sits in a ConstraintLayout; any other layout params
                // leave the container untouched.
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                background = null
            }
        }

    /**
     * The result returns to onActivityResult under REQUEST_CODE_SETTING_FILTER, and an OK result
     * there reloads the filters.
     */
    override fun onExtendedClick() {
        run({
            startActivityForResult(
                Intent(context, FilterSettingActivity::class.java), REQUEST_CODE_SETTING_FILTER
            )
        })
    }

    /**
     * Opens the detail screen from the fragment so that results route back to it, passing both the
     * work id and the branch id.
     */
    override fun onJobClicked(item: JobNormalViewEntity) {
        WorkDetailActivity.startFromFragment(this@WorkBoardFragment, item.workId, item.branchId)
    }

    /**
     * Does nothing unless the host activity implements SelectionListener, and location clicks
     * below take the same path.
     */
    override fun onBranchInfoClick(location: LocationEntity) {
        (activity as? SelectionListener)?.onItemSelected(location)
    }

    override fun onLocationClick(location: LocationEntity) {
        (activity as? SelectionListener)?.onItemSelected(location)
    }

    /**
     * Forwarded only when the host is a JobMenuClickedHandler and ignored otherwise.
     */
    override fun onEntitySelected(entity: JobMenuClickedHandler.Entity) {
        (activity as? JobMenuClickedHandler)?.onJobMenuClicked(entity)
    }

    /**
     * A unit action goes to BranchWorkUnitListener, while a selection goes to
     * BranchWorkUnitSelector; each is skipped if the host lacks that interface.
     */
    override fun onBranchWorkUnitAction(branchData: BranchDetailView.ViewEntity, unitView: WorkUnitView.ViewEntity) {
        (activity as? BranchWorkUnitListener)?.onBranchWorkUnitClicked(branchData, unitView)
    }

    override fun onBranchWorkUnitSelected(branchData: BranchDetailView.ViewEntity, unitView: WorkUnitView.ViewEntity) {
        (activity as? BranchWorkUnitSelector)?.selectBranchWorkUnit(branchData, unitView)
    }

    /**
     * Opens the attendance sheet only for check-in or check-out states. For example, a full-time
     * job in any other state, or a host that is not a HomeBinder, does nothing. The view and
     * presenter are built fresh from the entity, while the overtime view is the shared injected
     * one.
     */
    override fun onActionClick(viewEntity: FullTimeViewEntity) {
        val listener = activity as? HomeBinder
        if (listener != null && viewEntity.state in arrayOf(
                FullTimeState.CheckInState,
                FullTimeState.CheckOutState
            )
        ) {
            listener.bind(
                fullTimeAttendanceViewFactory.create(
                    viewEntity
                ),
                fullTimeAttendanceHandlerFactory.create(viewEntity),
                fullTimeOTViewInstrument
            )

        }
    }

    /**
     * Choosing to fill in the resume later simply reloads the board through refreshJobs.
     */
    override fun onEditLaterClicked() {
        refreshJobs()
    }

    override fun onPreviewClicked() {
        startActivity(Intent(context, ResumeViewerActivity::class.java))
    }

    /**
     * Returns at once when the host is not a HomeBinder, and that early return applies to the
     * dialog branch too. Check-in and check-out units bind a part-time view, presenter and
     * overtime view built from the unit and its optional branch; states other than these and
     * WAIT_FOR_CONFIRMING are ignored.
     */
    override fun onUnitClicked(
        viewEntity: WorkUnitView.ViewEntity,
        workingDateLabel: String,
        branchData: BranchDetailView.ViewEntity?
    ) {
        val binder = activity as? HomeBinder ?: return
        when (viewEntity.unitState) {
            WorkUnitView.UnitState.CHECK_IN, WorkUnitView.UnitState.CHECK_OUT -> {
                binder.bind(
                    partTimeAttendanceViewFactory.create(viewEntity, branchData),
                    partTimeAttendanceHandlerFactory.create(viewEntity, branchData),
                    partTimeOTViewInstrumentFactory.create(viewEntity)
                )
            }

            // Reuses one dialog across clicks rather than creating a new one each time.
            WorkUnitView.UnitState.WAIT_FOR_CONFIRMING -> {
                if (singleUnitDialog == null) {
                    singleUnitDialog = ConfirmSingleUnitDialog.create(requireContext())
                }
                // Rebinding and resetting the confirm callback on every click makes the dialog act
                // on the unit just clicked, not the one that first created it.
                singleUnitDialog?.bind(viewEntity, workingDateLabel, branchData)
                singleUnitDialog?.setOnConfirm { viewModel.selectGroupUnit(viewEntity) }
                singleUnitDialog?.show()
            }

            else -> {}
        }
    }

    override fun onGroupUnitClicked(
        groupUnit: UnitsGroupViewEntity,
        branchData: BranchDetailView.ViewEntity?
    ) {
    }

    /**
     * Follows the single-unit flow for a whole group: only WAIT_FOR_CONFIRMING shows the shared
     * group dialog, rebound with the latest group and branch.
     */
    override fun onGroupUnitChanged(
        groupUnit: UnitsGroupViewEntity,
        branchData: BranchDetailView.ViewEntity?
    ) {
        when (groupUnit.groupState) {
            WorkUnitView.UnitState.WAIT_FOR_CONFIRMING -> {
                if (waitingHelper == null) {
                    waitingHelper = ConfirmGroupUnitDialog.create(requireContext())
                }
                waitingHelper?.bind(groupUnit, branchData)
                waitingHelper?.setOnConfirm { viewModel.selectUnit(groupUnit) }
                waitingHelper?.show()
            }

            else -> {}
        }
    }

    override fun onItemClick(position: Int) {
    }

    /**
     * Removes the chip at the given position only after the view model reports success, then
     * reloads jobs with the remaining filters; on failure the strip stays as it was.
     */
    override fun onFilterRemoved(item: FilterSettingItem, position: Int) {
        viewModel.removeFilter(item) { removed ->
            if (removed) {
                filterAdapter.removeItem(position)
                viewModel.refreshJobFilters()
            }
        }
    }

    /**
     * Used as a statement, so any Idle event other than these four WorkUnitActionEvents falls
     * through silently.
     */
    override fun onCustomEvent(event: Outcome.Idle) {
        when (event) {
            WorkUnitActionEvent.Pending -> confirmUserHelperLazy.show()
            WorkUnitActionEvent.Done -> waitingConfirmAnnouncer.show()
            WorkUnitActionEvent.NotLoggedIn -> {
                // The OTP dialog is created once, and its confirm opens OtpManageActivity in Edit
                // mode.
                if (waitingConfirmHelper == null) {
                    waitingConfirmHelper = OtpRequiredDialog.create(requireContext())
                }
                waitingConfirmHelper?.setOnConfirm {
                    OtpManageActivity.start(requireContext(), OtpManageActivity.Companion.Mode.Edit)
                }
                waitingConfirmHelper?.show()
            }

            WorkUnitActionEvent.NotPermitted -> attendanceHelper.show()
        }
    }

    override fun onStartClick() {
        startActivity(Intent(context, SearchJobActivity::class.java))
    }

    /**
     * LiveData delivers only once the view lifecycle is started, which comes after this method, so
     * setupRecyclerViews has attached the adapters before the first items arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRefresh()
        observeData()
        setupRecyclerViews()
    }

    /**
     * Cancelled or other results leave the filters as they are.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SETTING_FILTER && resultCode == Activity.RESULT_OK) {
            viewModel.refreshJobFilters()
        }
    }

    /**
     * Marks the board inactive before the base class pauses.
     */
    override fun onPause() {
        workBoardPageActiveStore.setValue(false)
        super.onPause()
    }

    /**
     * Marks the board active before the base class resumes.
     */
    override fun onResume() {
        workBoardPageActiveStore.setValue(true)
        super.onResume()
    }

    /**
     * The layout manager lives in a lazy field that outlasts the view, so it is detached here to
     * free it for the RecyclerView of the next view.
     */
    override fun onDestroyView() {
        rvWork.layoutManager = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): Fragment = WorkBoardFragment()
        /**
         * Shared by onExtendedClick and onActivityResult to match the filter screen's result.
         */
        private const val REQUEST_CODE_SETTING_FILTER = 105
    }

    /**
     * Adds the lazily kept scroll listener to the current rvWork each time the view is created.
     */
    private fun setupRefresh() {
        rvWork.addOnScrollListener(scrollListener)
        // Pull-to-refresh hides its spinner immediately and loads quietly through the same call
        // the endless scroll uses.
        refreshWork.setOnRefreshListener {
            refreshWork.isRefreshing = false
            viewModel.fetchJobsSilently()
        }
    }

    private fun observeData() {
        // One stream feeds both the divider decoration and the adapter, so the decoration always
        // checks the rows that are actually shown.
        feedJobs.observe(viewLifecycleOwner, Observer {
            itemDecoration.items = it
            workAdapter.setItems(it) })
        viewModel.filterViews.observe(viewLifecycleOwner) {
            // An empty list only hides the strip, so the adapter keeps its old chips until the
            // next non-empty list replaces them.
            if (it.isNotEmpty()) {
                rvFilter.visibility = View.VISIBLE
                filterAdapter.setItems(it)
            } else {
                rvFilter.visibility = View.GONE
            }
        }
        viewModel.workUnitResult.observe(viewLifecycleOwner) {
            when (it) {
                WorkUnitView.UnitState.WAIT_FOR_CONFIRMING -> {
                    // Skips the dialog while the fragment is detached, since building it needs a
                    // context.
                    val context = this.context ?: return@observe
                    // Built once, so its settings callback keeps the context captured on that
                    // first call.
                    if (idCardHelper == null) {
                        idCardHelper = ConfirmWorkCompletedDialog.create(context) {
                            context.openSettings(AppSettings)
                        }
                    }
                    idCardHelper?.show()
                }

                else -> {}
            }
        }
    }

    private fun setupRecyclerViews() {
        rvWork.apply {
            layoutManager = workLayoutManager
            adapter = workAdapter
        }
        // The decoration is added after the adapter, and it reads the item list that observeData
        // keeps current.
        rvWork.addItemDecoration(itemDecoration)
        rvFilter.apply {
            layoutManager = LinearLayoutManager(
                this@WorkBoardFragment.context,
                LinearLayoutManager.HORIZONTAL, false
            )
            adapter = filterAdapter
            // Gives every chip the same spacing on all sides, e.g. 4dp per side makes 8dp between
            // chips and 4dp at the strip's edges.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // The base call clears the rect, and then every side is overwritten with
                    // spacingPx.
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.set(spacingPx, spacingPx, spacingPx, spacingPx)
                }
            })
        }
    }
}
