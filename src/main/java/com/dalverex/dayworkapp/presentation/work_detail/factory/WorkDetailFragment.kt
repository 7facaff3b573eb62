/*
 * Shows a job's work units grouped by date and by group, and lets the worker register, cancel or
 * confirm units through dialogs chosen by unit state; group details open in a child container. The
 * view model's registeredWorks LiveData is pushed into a BehaviorSubject and rendered on the main
 * scheduler through a diffing adapter, while swipe-to-refresh and group-detail refresh both call
 * refreshWorkUnits. A dialog's confirm callback calls operateOnUnit or operateOnGroupUnit, and the
 * workUnitViewState that follows shows a completion dialog and reloads. onViewCreated attaches
 * observers before it requests the first load.
 */
package com.dalverex.dayworkapp.presentation.work_detail.factory

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ViewIds
import app.account.usecase.LanguageProvider
import app.dialog.CancelCompletedDialog
import app.dialog.CancelGroupDialog
import app.dialog.ConfirmGroupUnitDialog
import app.dialog.ConfirmSingleUnitDialog
import app.dialog.ConfirmWorkCompletedDialog
import app.dialog.IdCardNotFoundDialog
import app.dialog.IdCardVerifyingDialog
import app.dialog.IncompleteIdCardDialog
import app.dialog.RegisterCompletedDialog
import app.dialog.RegisterGroupUnitDialog
import app.dialog.RegisterSingleUnitDialog
import app.dialog.UnregisterUnitDialog
import app.groupdetail.GroupDetailFragment
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.IntKeyMap
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.i.empty.EmptyItemListener
import com.dalverex.dayworkapp.core.i.empty.EmptyViewDelegate
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.AfterConfirmJob
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.core.theme.showAppRatingDialogIfNeeded
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserActivity
import com.dalverex.dayworkapp.presentation.id_card.IDCardActivity
import com.dalverex.dayworkapp.presentation.otp_manage.OtpManageActivity
import com.dalverex.dayworkapp.presentation.otp_manage.OtpRequestDialog
import com.dalverex.dayworkapp.presentation.work_detail.BaseWorkDetailFragment as WorkDetailFragment
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.GroupUnitAdapter
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.by_date.UnitsGroupByDateAdapter
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitState.CREATE_UNIT
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitState.REGISTER_UNIT
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitState.REGISTER_UNIT_AGAIN
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitState.WAIT_FOR_APPROVING
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitState.WAIT_FOR_CONFIRMING
import com.dalverex.dayworkapp.presentation.work_register_conclusion.ItemDiffCallback
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject

class WorkRegisterFragment : WorkDetailFragment(),
    OnItemClickListener,
    UnitsGroupByDateAdapter.GroupByDateListener,
    GroupUnitAdapter.GroupUnitListener,
    GroupDetailFragment.GroupDetailContact,
    EmptyItemListener {

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var languageProvider: LanguageProvider

    /**
     * Scoped to this fragment through the injected factory, so it must not be read before
     * injection has filled dayWorkViewModelFactory.
     */
    private val viewModel: WorkUnitsViewModel by lazy {
        ViewModelProvider(this, dayWorkViewModelFactory).get(WorkUnitsViewModel::class.java)
    }

    private val viewStateLiveData: MutableLiveData<Outcome> by lazy { viewModel.viewState }

    /**
     * Built once per fragment instance and returned by middleView on every read.
     */
    private val emptyView: TextView by lazy {
        TextView(requireContext()).apply {
            val value = getString(R.string.label_job_applying)
            setTitleText(value)
        }
    }

    /**
     * Dialog fields start null, are created on first use and then reused; each click rebinds the
     * entity and replaces the callback, so the action applies to the unit just clicked.
     */
    private var createUnitItemSheet: RegisterSingleUnitDialog? = null
    private var createUnitSheet: RegisterGroupUnitDialog? = null
    private var registerUnitDialog: RegisterCompletedDialog? = null
    private var approvingItemSheet: UnregisterUnitDialog? =
        null
    private var approvingSheet: CancelGroupDialog? = null
    private var approvingDialog: CancelCompletedDialog? = null
    private var confirmingItemSheet: ConfirmSingleUnitDialog? = null
    private var confirmingSheet: ConfirmGroupUnitDialog? = null
    private var confirmingDialog: ConfirmWorkCompletedDialog? = null
    private var otpRequestDialog: OtpRequestDialog? = null

    override val layoutResId: Int
        get() = R.layout.fragment_work_register

    /**
     * ItemDiffCallback lets submitList compute changes against the list already shown; the three
     * renderers supply the row types.
     */
    private val recyclerAdapter: ItemAdapter by lazy {
        ItemAdapter(this, ItemDiffCallback).apply {
            addRenderer(UnitsGroupByDateAdapter())
            addRenderer(GroupUnitAdapter())
            addRenderer(EmptyViewDelegate())
        }
    }

    /**
     * Shown for the Pending action event; closing it opens the ID card screen.
     */
    private val idCardDialog: IdCardNotFoundDialog by lazy {
        IdCardNotFoundDialog.create(requireContext()).apply {
            setOnClose {
                startActivity(Intent(this@WorkRegisterFragment.context, IDCardActivity::class.java))
            }
        }
    }

    /**
     * Shown for the Done action event.
     */
    private val emptyDialog: IdCardVerifyingDialog by lazy {
        IdCardVerifyingDialog.create(requireContext())
    }


    /**
     * Shown for the NotPermitted event; closing it opens the user-data confirmation screen.
     */
    private val confirmUserDialog: IncompleteIdCardDialog by lazy {
        IncompleteIdCardDialog.create(requireContext()).apply {
            setOnClose {
                ConfirmUserActivity.start(requireContext())
            }
        }
    }

    /**
     * Relays each registeredWorks list into the Rx pipeline; being a BehaviorSubject, it replays
     * the latest list to a subscriber added after a later onViewCreated.
     */
    private val workUnitsSubject: BehaviorSubject<List<LayoutProvider>> = BehaviorSubject.create()

    /**
     * LATEST backpressure keeps only the newest group map when the consumer falls behind and drops
     * older ones.
     */
    override fun observeGroupDetail(): Flowable<IntKeyMap<UnitsGroupViewEntity>> {
        return viewModel.groupUnitsSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Returns an already completed Completable, so callers are not told when the refresh itself
     * finishes.
     */
    override fun getGroupDetailRefresh(): Completable {
        viewModel.refreshWorkUnits(jobAttributes)
        return Completable.complete()
    }

    /**
     * Adds the group detail screen in the child container and puts it on the back stack, so Back
     * removes it and returns to the list.
     */
    override fun onGroupUnitClicked(groupUnit: UnitsGroupViewEntity, branchDetail: BranchDetailView.ViewEntity?) {
        childFragmentManager.beginTransaction().run {
            val groupSheet = GroupDetailFragment.newInstance(groupUnit.groupId)
            add(R.id.childFragmentContainer, groupSheet)
            addToBackStack(null)
            commit()
        }
    }

    override fun onEndClick() {
        navigateToChatActivity()
    }

    /**
     * Picks the group dialog by groupState. The three register states share the register dialog,
     * WAIT_FOR_APPROVING offers unregistering, WAIT_FOR_CONFIRMING offers confirming, and any
     * other state does nothing. Each dialog is bound with the fragment's branchDetail property.
     */
    override fun onGroupUnitChanged(groupUnit: UnitsGroupViewEntity, branchDetail: BranchDetailView.ViewEntity?) {
        when (groupUnit.groupState) {
            CREATE_UNIT,
            REGISTER_UNIT,
            REGISTER_UNIT_AGAIN -> {
                createUnitSheet = createUnitSheet ?: RegisterGroupUnitDialog.create(requireContext())
                createUnitSheet?.bind(groupUnit, this.branchDetail)
                createUnitSheet?.setOnConfirm {
                    viewModel.operateOnGroupUnit(groupUnit, jobAttributes)
                }
                createUnitSheet?.show()
            }
            WAIT_FOR_APPROVING -> {
                approvingSheet = approvingSheet ?: CancelGroupDialog.create(requireContext())
                approvingSheet?.bind(groupUnit, this.branchDetail)
                approvingSheet?.setOnUnregister {
                    viewModel.operateOnGroupUnit(groupUnit, jobAttributes)
                }
                approvingSheet?.show()
            }
            WAIT_FOR_CONFIRMING -> {
                confirmingSheet = confirmingSheet ?: ConfirmGroupUnitDialog.create(requireContext())
                confirmingSheet?.bind(groupUnit, this.branchDetail)
                confirmingSheet?.setOnConfirm {
                    viewModel.operateOnGroupUnit(groupUnit, jobAttributes)
                }
                confirmingSheet?.show()
            }
            else -> {}
        }
    }

    companion object {
        fun newInstance(): WorkRegisterFragment {
            return WorkRegisterFragment()
        }
    }

    override fun onItemClick(position: Int) {
    }

    /**
     * Maps action events to dialogs: Pending to the ID card prompt, Done to the verifying dialog,
     * NotLoggedIn to the OTP prompt that opens OTP management in edit mode, and NotPermitted to
     * the user-data prompt; any other Idle event is ignored.
     */
    override fun onCustomEvent(event: Outcome.Idle) {
        when (event) {
            WorkUnitActionEvent.Pending -> idCardDialog.show()
            WorkUnitActionEvent.Done -> emptyDialog.show()
            WorkUnitActionEvent.NotLoggedIn -> {
                // The OTP dialog is reused, and its close callback is set again on each event.
                otpRequestDialog = otpRequestDialog ?: OtpRequestDialog.create(requireContext())
                otpRequestDialog?.setOnClose {
                    OtpManageActivity.start(
                        requireContext(),
                        OtpManageActivity.Companion.Mode.Edit
                    )
                }
                otpRequestDialog?.showDialog()
            }
            WorkUnitActionEvent.NotPermitted -> {
                confirmUserDialog.show()
            }
        }
    }

    /**
     * Observers are attached before setupWorksList requests the first load, so the list pipeline
     * is already subscribed when that load's result comes in.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeViewModel()
        setupListeners()
        setupWorksList()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Makes the same state-to-dialog choice as onGroupUnitChanged, but for a single unit: the
     * working-date label is bound into the dialog and operateOnUnit is the action.
     */
    override fun onUnitClicked(viewEntity: WorkUnitView.ViewEntity, workingDateLabel: String, branchDetail: BranchDetailView.ViewEntity?) {
        when (viewEntity.unitState) {
            CREATE_UNIT,
            REGISTER_UNIT,
            REGISTER_UNIT_AGAIN -> {
                createUnitItemSheet = createUnitItemSheet ?: RegisterSingleUnitDialog.create(requireContext())
                createUnitItemSheet?.bind(viewEntity, workingDateLabel, this.branchDetail)
                createUnitItemSheet?.setOnConfirm {
                    viewModel.operateOnUnit(viewEntity, jobAttributes)
                }
                createUnitItemSheet?.show()
            }
            WAIT_FOR_APPROVING -> {
                approvingItemSheet = approvingItemSheet ?: UnregisterUnitDialog.create(requireContext())
                approvingItemSheet?.bind(viewEntity, workingDateLabel, this.branchDetail)
                approvingItemSheet?.setOnUnregister {
                    viewModel.operateOnUnit(viewEntity, jobAttributes)
                }
                approvingItemSheet?.show()
            }
            WAIT_FOR_CONFIRMING -> {
                confirmingItemSheet = confirmingItemSheet ?: ConfirmSingleUnitDialog.create(requireContext())
                confirmingItemSheet?.bind(viewEntity, workingDateLabel, this.branchDetail)
                confirmingItemSheet?.setOnConfirm {
                    viewModel.operateOnUnit(viewEntity, jobAttributes)
                }
                confirmingItemSheet?.show()
            }
            else -> {}
        }
    }

    override val stateLiveData: MutableLiveData<Outcome> get() {
        return viewStateLiveData
    }

    /**
     * Inflates a fresh view on every read; the flEnd frame is used only for layout params, since
     * attachToRoot is false, and it may be null before the view exists.
     */
    override val endView: View get() {
        return LayoutInflater.from(requireContext()).inflate(R.layout.layout_chat_icon_with_text, view?.findViewById<FrameLayout>(ViewIds.flEnd), false)
    }

    override val middleView: View get() {
        return emptyView
    }

    /**
     * Null until the branch detail store holds a value.
     */
    override fun getBranchDetailInfo(): BranchDetailView.ViewEntity? {
        return getBranchDetailStore().value?.branchDetail
    }

    private fun observeViewModel() {
        // The refresh spinner is stopped on success and on error, so it never stays spinning;
        // after an error, this subscription receives no further lists.
        disposables.add(
            workUnitsSubject.observeOn(schedulerProvider.main())
                .subscribe(
                    { result ->
                        view?.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)?.isRefreshing = false
                        recyclerAdapter.submitList(result)
                    },
                    { e ->
                        view?.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)?.isRefreshing = false
                        timber.log.Timber.e("Failed on updating to-do jobs views: ${e.message}")
                    })
        )

        // Observed with viewLifecycleOwner so updates stop when the view is destroyed; each list
        // goes through the subject rather than straight to the adapter.
        viewModel.registeredWorks.observe(viewLifecycleOwner) { result ->
            workUnitsSubject.onNext(result)
        }

        // Reacts to the state reported after an operation. Register states show the registered
        // dialog, whose action opens chat. WAIT_FOR_CONFIRMING shows the completed dialog, whose
        // action may prompt for an app rating. WAIT_FOR_APPROVING shows the cancel dialog with the
        // company image and verified flag. Each of these then calls reload.
        viewModel.workUnitViewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                REGISTER_UNIT,
                REGISTER_UNIT_AGAIN,
                CREATE_UNIT -> {
                    // The builder lambda is bound only when the dialog is first created; later
                    // shows reuse it.
                    registerUnitDialog = registerUnitDialog ?: RegisterCompletedDialog.create(requireContext()) {
                        navigateToChatActivity(true)
                    }
                    registerUnitDialog?.show()
                    reload()
                }
                WAIT_FOR_CONFIRMING -> {
                    confirmingDialog = confirmingDialog ?: ConfirmWorkCompletedDialog.create(requireContext()){
                        requireActivity().showAppRatingDialogIfNeeded(AfterConfirmJob)
                    }
                    confirmingDialog?.show()
                    reload()
                }
                WAIT_FOR_APPROVING -> {
                    approvingDialog = approvingDialog ?: CancelCompletedDialog.create(requireContext())
                    approvingDialog?.setImageUrl(branchDetail?.companyImageUrl)
                    // A missing branch detail counts as not verified.
                    approvingDialog?.setVerified(branchDetail?.isVerifiedByDW ?: false)
                    approvingDialog?.show()
                    reload()
                }
                else -> {}
            }
        }
    }

    private fun setupListeners() {
        // A no-op listener still makes the view clickable, so taps on it are consumed and do
        // nothing.
        requireView().findViewById<BranchDetailView>(ViewIds.branchDetailView).setOnClickListener(
            NoOpClickListener)

        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).setOnRefreshListener {
            viewModel.refreshWorkUnits(jobAttributes)
        }
    }

    private fun setupWorksList() {
        // The header and the map listener are set only when branchDetail is known; otherwise the
        // header is left unchanged.
        branchDetail?.let {
            requireView().findViewById<BranchDetailView>(ViewIds.branchDetailView).setValue(it)
            requireView().findViewById<BranchDetailView>(ViewIds.branchDetailView)
                .setListener(
                    MapOpenListener(
                        it,
                        this
                    )
                )
        }

        requireView().findViewById<RecyclerView>(ViewIds.rvWorks).adapter = recyclerAdapter
        (requireView().findViewById<RecyclerView>(ViewIds.rvWorks).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Issued last, after the adapter is attached to the list.
        viewModel.loadWorkUnitsByBranch(jobAttributes)
    }
}
