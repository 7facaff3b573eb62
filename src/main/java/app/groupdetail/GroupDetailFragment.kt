/*
 * Shows one work group's detail inside a parent fragment, which must implement GroupDetailContact
 * and supplies the group stream, branch info and a refresh call. onAttach checks the parent, and
 * onCreate then subscribes to the parent's group map, keeps only this fragment's group id, caches
 * the entity and feeds it to the header and list. onViewCreated wires the list, the branch header,
 * the action button and the unit-state observer. It then redraws the header from the cached
 * entity. The action button opens a dialog chosen by the group's state, whose confirm calls
 * viewModel.bindUnitGroup with refreshGroupUnitData as callback. Result dialogs then follow from
 * viewModel.unitState.
 */
package app.groupdetail

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import app.dialog.CancelCompletedDialog
import app.dialog.CancelGroupDialog
import app.dialog.ConfirmGroupUnitDialog
import app.dialog.ConfirmWorkCompletedDialog
import app.dialog.IdCardNotFoundDialog
import app.dialog.IdCardVerifyingDialog
import app.dialog.IncompleteIdCardDialog
import app.dialog.RegisterCompletedDialog
import app.dialog.RegisterGroupUnitDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.IntKeyMap
import com.dalverex.dayworkapp.core.base.HeaderThemedFragment
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.theme.AfterConfirmJob
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.showAppRatingDialogIfNeeded
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.core.j.placeholder.Placeholder
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.domain.user.GetLocalUser
import com.dalverex.dayworkapp.presentation.chat.ChatActivity
import com.dalverex.dayworkapp.presentation.chat.DefaultSenderProperties
import com.dalverex.dayworkapp.presentation.chat.InitChatInput
import com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserActivity
import com.dalverex.dayworkapp.presentation.id_card.IDCardActivity
import com.dalverex.dayworkapp.presentation.otp_manage.OtpManageActivity
import com.dalverex.dayworkapp.presentation.otp_manage.OtpRequestDialog
import com.dalverex.dayworkapp.presentation.work_detail.BranchDetailStore
import com.dalverex.dayworkapp.presentation.work_detail.WorkDetailReactiveStore
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkUnitActionEvent
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import com.dalverex.dayworkapp.presentation.work_register_conclusion.GroupDetailViewHolderFactory
import com.dalverex.dayworkapp.presentation.work_register_conclusion.ItemDiffCallback
import io.reactivex.Completable
import io.reactivex.Flowable
import javax.inject.Inject

class GroupDetailFragment : HeaderThemedFragment(), OnItemClickListener {

    companion object {
        /**
         * The group id is stored under the "GROUP_ID" key that readGroupIdArgument reads back. For
         * example, newInstance(5) yields a fragment whose arguments hold GROUP_ID = 5.
         */
        fun newInstance(groupId: Int): GroupDetailFragment {
            return GroupDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt("GROUP_ID", groupId)
                }
            }
        }
    }

    /**
     * Contract the parent fragment must implement. onAttach enforces it, and groupDetailContact
     * casts to it on every access.
     */
    interface GroupDetailContact {

        fun getGroupDetailRefresh(): Completable

        fun observeGroupDetail(): Flowable<IntKeyMap<UnitsGroupViewEntity>>

        /**
         * Nullable here, but getBranchDetail asserts non-null, so a parent returning null makes
         * the list setup, the dialogs and the action button throw.
         */
        fun getBranchDetailInfo(): BranchDetailView.ViewEntity?
    }

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var workDetailReactiveStore: WorkDetailReactiveStore

    @Inject
    lateinit var branchDetailHolderReactiveStore: BranchDetailStore

    @Inject
    lateinit var retrieveUserLocalUseCase: GetLocalUser

    private val viewModel: WorkUnitViewModel by viewModels(factoryProducer = { dayWorkViewModelFactory })
    /**
     * Built on first use in setupWorksList and reused across view recreation. The group
     * subscription submits lists to this same instance.
     */
    private val worksAdapter: ItemAdapter by lazy {
        ItemAdapter(this, ItemDiffCallback).apply {
            addRenderer(GroupDetailViewHolderFactory())
        }
    }

    /**
     * Exposes the view model's state LiveData to the base class through stateLiveData, so the base
     * class and the view model share one LiveData instance.
     */
    private val viewStateLiveData: MutableLiveData<Outcome> by lazy {
        viewModel.viewState
    }

    private val testTextView: TextView by lazy {
        TextView(requireContext()).apply {
            setTitleText("Test")
        }
    }

    /**
     * Created once, on the first Pending event. Closing it opens the ID card screen.
     */
    private val idCardDialog: IdCardNotFoundDialog by lazy {
        IdCardNotFoundDialog
            .Factory
            .create(requireContext()).apply {
                setOnClose {
                    startActivity(Intent(this@GroupDetailFragment.context, IDCardActivity::class.java))
                }
            }
    }

    /**
     * Latest entity for this group id from the parent stream. It stays null until the first
     * matching emission, and requireUnitsGroupEntity throws while it is null.
     */
    private var unitsGroupByGroupIdViewEntity: UnitsGroupViewEntity? = null

    private var otpManageDialog: OtpRequestDialog? = null

    private var registerGroupUnitDialog: RegisterGroupUnitDialog? = null
    private var registerCompletedDialog: RegisterCompletedDialog? = null

    private var registerUnitDialog: CancelGroupDialog? = null
    private var approvingDialog: CancelCompletedDialog? = null
    private val optionsDialog: IdCardVerifyingDialog by lazy {
        IdCardVerifyingDialog.Factory.create(requireContext())
    }
    private var confirmingDialog: ConfirmGroupUnitDialog? = null

    private var confirmDialog: ConfirmWorkCompletedDialog? = null

    /**
     * Shared by the NotPermitted event and by navigateToChatActivity when the local profile is
     * incomplete. Closing it opens the user confirmation screen.
     */
    private val confirmUserDialog: IncompleteIdCardDialog by lazy {
        IncompleteIdCardDialog.Factory.create(requireContext()).apply {
            setOnClose {
                ConfirmUserActivity.start(requireContext())
            }
        }
    }

    override fun onItemClick(position: Int) {
    }

    override val layoutResId: Int get() {
        return R.layout.activity_work_register_conclusion
    }

    override val middleView: View get() {
        return testTextView
    }

    override val stateLiveData: MutableLiveData<Outcome> get() {
        return viewStateLiveData
    }

    /**
     * The transitions are set before super.onCreate. requireContext already works here because the
     * fragment is attached by then.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(R.transition.default_fragment_enter)

        exitTransition =
            TransitionInflater.from(requireContext()).inflateTransition(R.transition.default_fragment_exit)
        super.onCreate(savedInstanceState)
        val groupId = readGroupIdArgument()
        // Subscribed in onCreate, not onViewCreated, so the stream outlives view recreation; the
        // header is only updated while a view exists and is redrawn from the cached group when
        // the view is created again.
        disposables.add(
            groupDetailContact().observeGroupDetail().filter {
                // Map emissions without this group's key are dropped rather than mapped to null.
                // For groupId 7, a map with keys 3 and 7 passes and yields entity 7, while a map
                // with only key 3 emits nothing.
                it[groupId] != null
            }.map {
                // Non-null here only because the filter just checked the same key.
                it[groupId]
            }.subscribeOn(schedulerProvider.compute()).observeOn(schedulerProvider.main())
                .subscribe({
                    timber.log.Timber.d("GroupDetail: ${it.groupState}")
                    unitsGroupByGroupIdViewEntity = it
                    // The fragment can be alive without a view, for example between onDestroyView
                    // and the next onCreateView. updateGroupHeader calls requireView, which would
                    // throw in that gap.
                    if (view != null) {
                        updateGroupHeader(it)
                    }
                    // The list is submitted even without a view. The adapter keeps it, and
                    // setupWorksList attaches that same adapter when the view is built again.
                    worksAdapter.submitList(it.unitsGroupByDate.toList())
                }, {
                    // Errors are only logged. After an error the subscription ends and no further
                    // group updates arrive.
                    timber.log.Timber.e("Failed on showing group detail on groupId $groupId : ${it.message}")
                })
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWorksList()
        observeUnitState()
        setupActionButton()
        // Covers the case where the entity arrived while no view existed. If nothing has arrived
        // yet, the header is left for the first emission in onCreate.
        unitsGroupByGroupIdViewEntity?.let { updateGroupHeader(it) }

    }

    /**
     * Maps view-model events to dialogs. Done dismisses the ID-card-verifying dialog, and any
     * other event is ignored.
     */
    override fun onCustomEvent(event: Outcome.Idle) {
        when (event) {
            WorkUnitActionEvent.Pending -> {
                idCardDialog.show()
            }

            WorkUnitActionEvent.NotLoggedIn -> {
                // The OTP dialog is created once and reused. Its close action is set again on each
                // NotLoggedIn event before it is shown.
                if (otpManageDialog == null) {
                    otpManageDialog = OtpRequestDialog.create(requireContext())
                }
                otpManageDialog?.setOnClose {
                    OtpManageActivity.start(requireContext(), OtpManageActivity.Companion.Mode.Edit)
                }
                otpManageDialog?.showDialog()
            }

            WorkUnitActionEvent.NotPermitted -> {
                confirmUserDialog.show()
            }

            WorkUnitActionEvent.Done -> {
                optionsDialog.dismiss()
            }

            else -> {
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs before onCreate, so the cast in groupDetailContact cannot fail later. Hosting this
        // fragment directly in an activity, with no parent fragment, fails here.
        if (parentFragment !is GroupDetailContact) {
            throw IllegalStateException("Parent of ${GroupDetailFragment::class.java.simpleName} must implement ${GroupDetailContact::class.java.simpleName}!")
        }
    }

    /**
     * Missing arguments throw. A bundle without the key yields Bundle.getInt's default of 0.
     */
    private fun readGroupIdArgument(): Int {
        val args = arguments ?: throw IllegalStateException("GroupID not found in fragment bundle!!")
        return args.getInt("GROUP_ID")
    }

    private fun groupDetailContact() = parentFragment as GroupDetailContact

    private fun setupWorksList() {
        val rvWorks: RecyclerView = requireView().findViewById(R.id.rvWorks)
        rvWorks.adapter = worksAdapter
        rvWorks.layoutManager = LinearLayoutManager(requireContext())
        // Each item gets 8dp left and right and DpValue.Vertical top and bottom. Between two items
        // the gap is therefore twice the vertical value.
        rvWorks.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.set(
                    dpToPx(DpValue.Dp8),
                    dpToPx(DpValue.Vertical),
                    dpToPx(DpValue.Dp8),
                    dpToPx(DpValue.Vertical)
                )
            }
        })
        requireView().findViewById<TextView>(R.id.tvWorkName).apply {
            text = getBranchDetail().workName
            // isSelected is set so a marquee-configured TextView scrolls long text.
            isSelected = true
        }
        requireView().findViewById<TextView>(R.id.tvWorkAddress).apply {
            text = getBranchDetail().branchLocationEntity?.name ?: ""
            isSelected = true
        }

        // The company image is loaded only when a URL exists. Otherwise the ImageView keeps
        // whatever the layout gives it.
        getBranchDetail().companyImageUrl?.let { companyImageUrl ->
            Glide
                .with(requireContext())
                .load(companyImageUrl)
                .apply(RequestOptions().circleCrop())
                .into(requireView().findViewById<ImageView>(R.id.imvCompany))
        }
        requireView().findViewById<ImageView>(R.id.imvVerifiedBadge).apply {
            visibility = if (getBranchDetail().isVerifiedByDW) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

    }

    private fun setupActionButton() {
        requireView().findViewById<ConstraintLayout>(R.id.llHeader).setOnClickListener { }
        requireView().findViewById<TextView>(R.id.tvGroupAction).setOnClickListener {
            // The state is read at click time, so the dialog matches the latest group state. A
            // click before the first group emission throws in requireUnitsGroupEntity.
            when (requireUnitsGroupEntity().groupState) {

                WorkUnitView.UnitState.CREATE_UNIT, WorkUnitView.UnitState.REGISTER_UNIT, WorkUnitView.UnitState.REGISTER_UNIT_AGAIN -> {
                    // Each dialog is created lazily once and re-bound on every click, so it always
                    // shows the current entity and branch.
                    if (registerGroupUnitDialog == null) {
                        registerGroupUnitDialog = RegisterGroupUnitDialog.Factory.create(requireContext())
                    }
                    registerGroupUnitDialog?.bind(requireUnitsGroupEntity(), getBranchDetail())
                    registerGroupUnitDialog?.setOnConfirm {
                        // This confirm callback reads the cached entity when confirm is pressed,
                        // not when it was registered. It then asks the parent to refresh once the
                        // view model calls back.
                        viewModel.bindUnitGroup(requireUnitsGroupEntity(), ::refreshGroupUnitData)
                    }
                    registerGroupUnitDialog?.show()
                }

                WorkUnitView.UnitState.WAIT_FOR_APPROVING -> {
                    if (registerUnitDialog == null) {
                        registerUnitDialog = CancelGroupDialog.Factory.create(requireContext())
                    }
                    registerUnitDialog?.bind(requireUnitsGroupEntity(), getBranchDetail())
                    // The same bindUnitGroup call is used to withdraw from a group awaiting
                    // approval. The view model decides the action from the entity's state.
                    registerUnitDialog?.setOnUnregister {
                        viewModel.bindUnitGroup(requireUnitsGroupEntity(), ::refreshGroupUnitData)
                    }
                    registerUnitDialog?.show()
                }

                WorkUnitView.UnitState.WAIT_FOR_CONFIRMING -> {
                    if (confirmingDialog == null) {
                        confirmingDialog = ConfirmGroupUnitDialog.Factory.create(requireContext())
                    }
                    confirmingDialog?.bind(requireUnitsGroupEntity(), getBranchDetail())
                    confirmingDialog?.setOnConfirm {
                        viewModel.bindUnitGroup(requireUnitsGroupEntity(), ::refreshGroupUnitData)
                    }
                    confirmingDialog?.show()
                }
                else -> {
                }
            }
        }
    }

    private fun requireUnitsGroupEntity(): UnitsGroupViewEntity {
        return checkNotNull(unitsGroupByGroupIdViewEntity) {
            "UnitsGroupByGroupIdViewEntity is null!"
        }
    }

    /**
     * Shows the result dialog for the state the view model reports after a bind. The observer is
     * tied to the view lifecycle, so no dialog opens while the view is gone. Null states are
     * skipped.
     */
    private fun observeUnitState() {
        viewModel.unitState.observe(viewLifecycleOwner) {
            it?.let { state ->
                when (state) {
                    WorkUnitView.UnitState.CREATE_UNIT, WorkUnitView.UnitState.REGISTER_UNIT, WorkUnitView.UnitState.REGISTER_UNIT_AGAIN -> {
                        if (registerCompletedDialog == null) {
                            // The completion lambda is fixed when the dialog is first built. It
                            // opens chat through navigateToChatActivity.
                            registerCompletedDialog = RegisterCompletedDialog.Factory.create(requireContext()) {
                                navigateToChatActivity()
                            }
                        }
                        registerCompletedDialog?.show()
                    }

                    WorkUnitView.UnitState.WAIT_FOR_APPROVING -> {
                        if (approvingDialog == null) {
                            approvingDialog = CancelCompletedDialog.Factory.create(requireContext())
                        }
                        // Branch image and verification flag are pushed again on each show, so
                        // they follow the current branch.
                        approvingDialog?.setImageUrl(getBranchDetail().companyImageUrl)
                        approvingDialog?.setVerified(getBranchDetail().isVerifiedByDW)
                        approvingDialog?.show()
                    }

                    WorkUnitView.UnitState.WAIT_FOR_CONFIRMING -> {
                        if (confirmDialog == null) {
                            confirmDialog = ConfirmWorkCompletedDialog.Factory.create(requireContext()) {
                                // When showAppRatingDialogIfNeeded returns true, it is given the
                                // back-press to run itself; when it returns false, back is pressed
                                // here directly.
                                if (requireActivity().showAppRatingDialogIfNeeded(AfterConfirmJob) {
                                        requireActivity().onBackPressed()
                                    }) {
                                } else {
                                    requireActivity().onBackPressed()
                                }
                            }

                        }
                        confirmDialog?.show()
                    }
                    else -> {
                    }
                }
            }

        }
    }

    /**
     * middleView is the lazily created testTextView, so the check always passes and the title
     * becomes the group name. applyUnitState then styles the status label and action button for
     * the group's state in full style.
     */
    private fun updateGroupHeader(unitsGroupEntity: UnitsGroupViewEntity) {
        middleView.let {
            if (it is TextView) {
                it.text = unitsGroupEntity.groupName
            }
        }
        WorkUnitView.applyUnitState(
            unitsGroupEntity.groupState,
            WorkUnitView.UnitStyle.UNIT_STYLE_FULL,
            requireView().findViewById(R.id.tvGroupStatus),
            requireView().findViewById(R.id.tvGroupAction),
            requireContext()
        )
    }

    /**
     * The body runs as the callback of makeSureUserSessionFound. The local user is read with a
     * blocking first-element call, and a missing user counts as an incomplete profile.
     */
    private fun navigateToChatActivity() {
        makeSureUserSessionFound({
            val isProfileComplete =
                retrieveUserLocalUseCase(Placeholder()).firstElement().blockingGet()?.isProfileComplete() ?: false
            val workEntity = workDetailReactiveStore.value
            val branchDetailState = branchDetailHolderReactiveStore.value
            val isHasGreetingMessage = workEntity?.isHasGreetingMessage ?: false

            // If the profile is complete but the work is unknown or has no greeting message,
            // nothing opens. An incomplete profile shows the confirm-user dialog instead.
            if (isProfileComplete) {
                if (workEntity != null && isHasGreetingMessage) {
                    val serviceIntent = Intent(context, ChatActivity::class.java)
                    serviceIntent.putExtra(
                        "CHAT_PAGE_INPUT",
                        InitChatInput(
                            workId = workEntity.workId,
                            senderName = workEntity.workName,
                            subSenderName = branchDetailState?.branchDetail?.branchLocationEntity?.name ?: "",
                            defaultSenderProperties = DefaultSenderProperties(
                                defaultSenderName = "Admin",
                                defaultSenderImageUrl = workEntity.company?.companyPicture,
                                defaultSenderImageResId = R.drawable.ic_logo_daywork
                            )
                        )
                    )
                    startActivity(serviceIntent)
                }
            } else {
                confirmUserDialog.show()
            }
        })
    }

    /**
     * Throws a NullPointerException if the parent has no branch info.
     */
    private fun getBranchDetail(): BranchDetailView.ViewEntity {

        return groupDetailContact().getBranchDetailInfo()!!
    }

    /**
     * Passed as the bindUnitGroup callback. The refreshed data reaches this fragment through the
     * observeGroupDetail subscription, not through this Completable. Errors are only logged, with
     * the group id from the arguments.
     */
    private fun refreshGroupUnitData() {
        disposables.add(
            groupDetailContact().getGroupDetailRefresh().subscribe({
                timber.log.Timber.d("Refresh group detail data completed!")
            }, {
                timber.log.Timber.e("Failed on refreshing group detail id ${readGroupIdArgument()}: ${it.message} ")
            })
        )

    }

}
