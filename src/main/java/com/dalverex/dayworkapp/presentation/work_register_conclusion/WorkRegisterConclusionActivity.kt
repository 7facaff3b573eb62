/*
 * Shows the registration summary for one work group. Branch details, an Input and an
 * image-required flag come from the launching intent or from saved state. The Input goes to the
 * view model, and each emitted group fills a list of units by date plus the header. Tapping the
 * group action button opens a dialog picked by the group's current state, and confirming it calls
 * viewModel.observeSelectedItem. The state that workUnitState then posts picks a follow-up dialog.
 * Events from getEventLiveData open ID card, user confirmation or OTP dialogs, and each dialog is
 * built on first need and reused afterwards.
 */
package com.dalverex.dayworkapp.presentation.work_register_conclusion

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.dalverex.dayworkapp.core.base.HeaderThemedActivity
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.AfterConfirmJob
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.core.theme.showAppRatingDialogIfNeeded
import com.dalverex.dayworkapp.core.widget.BranchDetailView
import com.dalverex.dayworkapp.presentation.confirm_user_data.ConfirmUserActivity
import com.dalverex.dayworkapp.presentation.id_card.IDCardActivity
import com.dalverex.dayworkapp.presentation.otp_manage.OtpManageActivity
import com.dalverex.dayworkapp.presentation.otp_manage.OtpRequestDialog
import com.dalverex.dayworkapp.presentation.work_detail.factory.WorkUnitActionEvent
import com.dalverex.dayworkapp.presentation.work_detail.grouping.unit_group.UnitsGroupViewEntity
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitState.CREATE_UNIT
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitState.REGISTER_UNIT
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitState.REGISTER_UNIT_AGAIN
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitState.WAIT_FOR_APPROVING
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitState.WAIT_FOR_CONFIRMING
import com.dalverex.dayworkapp.presentation.work_detail.register.work_unit.WorkUnitView.UnitStyle
import dagger.android.AndroidInjection
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import timber.log.Timber

class WorkRegisterConclusionActivity : HeaderThemedActivity(), OnItemClickListener {

    private var branchDetail: BranchDetailView.ViewEntity? = null
    private var workRegisterInput: Input? = null
    /**
     * These nullable dialogs are created the first time their case comes up and then kept, so
     * later triggers rebind and reshow the same instance. workUnitDialog, waitingApprovalDialog
     * and confirmingDialog serve the action button, while workGroupDialog, approvalDialog and
     * confirmDialog serve workUnitState.
     */
    private var workUnitDialog: RegisterGroupUnitDialog? = null
    private var workGroupDialog: RegisterCompletedDialog? = null
    private var approvalDialog: CancelCompletedDialog? = null
    private var waitingApprovalDialog: CancelGroupDialog? = null
    private var confirmingDialog: ConfirmGroupUnitDialog? = null
    private var confirmDialog: ConfirmWorkCompletedDialog? = null
    private var otpManager: OtpRequestDialog? = null
    private var rootView: View? = null
    /**
     * Holds the latest group emitted by observeWorkUnits and stays null until the first emission,
     * so until then the action button opens nothing.
     */
    private var workGroup: UnitsGroupViewEntity? = null
    /**
     * Read in handleIntent before observeViewModel runs, because its value is passed once into
     * observeWorkUnits.
     */
    private var isImageRequired: Boolean = false

    /**
     * attachToRoot is false, so coordinatorRoot only supplies layout params and the inflated view
     * comes back unattached for the base class to place through getContentView.
     */
    private val rootViewLazy: View by lazy {
        val inflater = LayoutInflater.from(this)
        inflater.inflate(R.layout.activity_work_register_conclusion, findViewById<CoordinatorLayout>(R.id.coordinatorRoot), false)
    }

    /**
     * Given the tvWorkGroupName id so that bindGroupUnit can find it by id and write the group
     * name into it. It starts with empty text.
     */
    private val workGroupNameView: TextView by lazy {
        TextView(this).also {
            it.setTitleText("")
            it.id = R.id.tvWorkGroupName
        }
    }

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    /**
     * Built lazily, so the injected factory is already set when the view model is first touched in
     * onCreate.
     */
    private val viewModel: WorkRegisterConclusionViewModel by lazy {
        ViewModelProvider(this, dayWorkViewModelFactory)
            .get(WorkRegisterConclusionViewModel::class.java)
    }

    private val stateLiveData: LiveData<Outcome> by lazy {
        viewModel.viewState
    }

    /**
     * Pixel sizes used by the list's item decoration in bindWorkInfo.
     */
    private val eightDpSize: Int by lazy { resources.getDimensionPixelSize(R.dimen.size8dp) }

    private val fourDpSize: Int by lazy { resources.getDimensionPixelSize(R.dimen.size4dp) }

    /**
     * ItemDiffCallback lets submitList diff new lists against the current one, and
     * GroupDetailViewHolderFactory is the only renderer added.
     */
    private val conclusionAdapter: ItemAdapter by lazy {
        ItemAdapter(listener = this, itemCallback = ItemDiffCallback)
            .apply { addRenderer(GroupDetailViewHolderFactory()) }
    }

    /**
     * Closing this dialog opens IDCardActivity; it is shown for the Pending event.
     */
    private val warningDialogLazy: IdCardNotFoundDialog by lazy {
        IdCardNotFoundDialog.create(this).also { dialog ->
            dialog.setOnClose { startActivity(Intent(this, IDCardActivity::class.java), null) }
        }
    }

    private val progressDialogLazy: IdCardVerifyingDialog by lazy {
        IdCardVerifyingDialog.create(this)
    }

    /**
     * Closing this dialog opens ConfirmUserActivity; it is shown for the NotPermitted event.
     */
    private val confirmUserDialogLazy: IncompleteIdCardDialog by lazy {
        IncompleteIdCardDialog.create(this).also { dialog ->
            dialog.setOnClose {
                ConfirmUserActivity.start(this)
            }
        }
    }

    /**
     * A null intent changes nothing. The fields are assigned before bindWorkInfo because that
     * method reads branchDetail, and setInput is called only when an Input extra is present.
     */
    private fun handleIntent(intentData: Intent?) {
        intentData?.apply {
            // These three keys must match the ones used in onSaveInstanceState and
            // createIntentFromBundle, or restored state would come back empty.
            branchDetail = getParcelableExtra("BRANCH_VIEW_ENTITY_INTENT_CODE")
            workRegisterInput = getParcelableExtra("WORK_REGISTER_GROUP_CONCLUSION_INPUT_CODE")
            isImageRequired = getBooleanExtra("IS_IMAGE_REQUIRED_FOR_CHECKING_IN_CHECK_OUT", false)
            workRegisterInput?.apply {
                viewModel.setInput(this)
            }
            bindWorkInfo()
        }
    }

    /**
     * Rebuilds an intent from saved state so that restoring goes through the same handleIntent
     * path as a fresh launch. Missing keys give null extras and a false flag.
     */
    private fun createIntentFromBundle(bundle: Bundle): Intent {
        return Intent().apply {
            putExtra("BRANCH_VIEW_ENTITY_INTENT_CODE", bundle.getParcelable<BranchDetailView.ViewEntity>("BRANCH_VIEW_ENTITY_INTENT_CODE"))
            putExtra("WORK_REGISTER_GROUP_CONCLUSION_INPUT_CODE", bundle.getParcelable<Input>("WORK_REGISTER_GROUP_CONCLUSION_INPUT_CODE"))
            putExtra("IS_IMAGE_REQUIRED_FOR_CHECKING_IN_CHECK_OUT", bundle.getBoolean("IS_IMAGE_REQUIRED_FOR_CHECKING_IN_CHECK_OUT", false))
        }
    }

    private fun setupActionButton() {
        findViewById<TextView>(R.id.tvGroupAction).setOnClickListener {
            // workGroup is read at click time, so the dialog matches the most recently emitted
            // group. A null group or null state does nothing.
            workGroup?.groupState?.also { state ->
                when (state) {
                    CREATE_UNIT, REGISTER_UNIT, REGISTER_UNIT_AGAIN -> {
                        if (workUnitDialog == null)
                            workUnitDialog = RegisterGroupUnitDialog.create(this)

                        // workGroup is a mutable property and cannot be smart-cast, so the elvis
                        // return leaves the handler without showing the dialog if it is null.
                        workUnitDialog?.bind(workGroup ?: return@also, branchDetail)
                        workUnitDialog?.setOnConfirm {
                            // The result of this call comes back through the workUnitState
                            // observer in observeViewModel, which shows the follow-up dialog.
                            viewModel.observeSelectedItem()
                        }
                        workUnitDialog?.show()
                    }
                    WAIT_FOR_APPROVING -> {
                        if (waitingApprovalDialog == null)
                            waitingApprovalDialog = CancelGroupDialog.create(this)

                        waitingApprovalDialog?.bind(workGroup ?: return@also, branchDetail)

                        waitingApprovalDialog?.setOnUnregister {
                            viewModel.observeSelectedItem()
                        }

                        waitingApprovalDialog?.show()
                    }
                    WAIT_FOR_CONFIRMING -> {
                        if (confirmingDialog == null)
                            confirmingDialog = ConfirmGroupUnitDialog.create(this)

                        confirmingDialog?.bind(workGroup ?: return@also, branchDetail)
                        confirmingDialog?.setOnConfirm {
                            viewModel.observeSelectedItem()
                        }
                        confirmingDialog?.show()
                    }
                    else -> {
                        //Do nothing
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so dayWorkViewModelFactory is set before anything,
        // the lazy viewModel included, can read it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        // Saved state wins over the launching intent. This step must come before observeViewModel
        // so that isImageRequired and the view model input are in place.
        handleIntent(
            savedInstanceState?.run { createIntentFromBundle(this) } ?: intent
        )

        setupActionButton()
        observeViewModel()
    }


    private fun observeViewModel() {
        // The subscription is added to the base class disposables. doOnNext stores the group
        // before the list and header are bound, so button taps see the same group that is on
        // screen. An error is only logged, and the stream stops updating.
        getDisposables() += viewModel.observeWorkUnits(isImageRequired)
            .doOnNext { workGroup = it }
            .subscribe({
                // toList turns the collection into the list that submitList expects.
                conclusionAdapter.submitList(it.unitsGroupByDate.toList())
                bindGroupUnit(it)
            }, {
                Timber.e("Failed on setup group conclusion page: ${it.message}")
            })

        viewModel.workUnitState.observe(this, Observer {
            when (it) {
                CREATE_UNIT, REGISTER_UNIT, REGISTER_UNIT_AGAIN -> {
                    if (workGroupDialog == null)
                        workGroupDialog =
                            RegisterCompletedDialog.create(this)

                    workGroupDialog?.show()
                }
                WAIT_FOR_APPROVING -> {
                    if (approvalDialog == null)
                        approvalDialog = CancelCompletedDialog.create(this)

                    // The branch image and verified flag are reapplied on every show, so a reused
                    // dialog reflects the current branchDetail.
                    approvalDialog?.setImageUrl(branchDetail?.companyImageUrl)
                    approvalDialog?.setVerified(branchDetail?.isVerifiedByDW ?: false)
                    approvalDialog?.show()
                }
                WAIT_FOR_CONFIRMING -> {
                    if (confirmDialog == null)
                        confirmDialog = ConfirmWorkCompletedDialog.create(this) {
                            // When showAppRatingDialogIfNeeded returns false the screen finishes
                            // at once. Otherwise the finish lambda passed to it is left to close
                            // the screen.
                            if (!showAppRatingDialogIfNeeded(AfterConfirmJob) { finish() }) {
                                finish()
                            }
                        }

                    confirmDialog?.show()
                }
                else -> {
                    //Do nothing
                }
            }
        })
    }

    override fun getContentView(): View {
        return rootViewLazy
    }

    override fun getMiddleView(): View? {
        return workGroupNameView
    }

    /**
     * The end view is not clickable in any way this class acts on.
     */
    override fun onEndClick() {
    }

    override fun getEndView(): View? {
        return rootView
    }


    /**
     * isSelected set to true lets a marquee ellipsize scroll, if the layout enables one. The
     * company image loads only when a URL exists and is circle-cropped. The badge shows only when
     * isVerifiedByDW is exactly true, so a null branchDetail hides it.
     */
    private fun bindWorkInfo() {
        findViewById<TextView>(R.id.tvWorkName).also { text ->
            text.text = branchDetail?.workName
            text.isSelected = true
        }
        findViewById<TextView>(R.id.tvWorkAddress).also { text ->
            text.text = branchDetail?.branchLocationEntity?.name ?: ""
            text.isSelected = true
        }
        branchDetail?.companyImageUrl?.apply {
            Glide.with(this@WorkRegisterConclusionActivity)
                .load(this)
                .apply(RequestOptions().circleCrop())
                .into(findViewById<ImageView>(R.id.imvCompany))
        }
        findViewById<ImageView>(R.id.imvVerifiedBadge).also { imageView ->
            imageView.visibility =
                if (branchDetail?.isVerifiedByDW == true) View.VISIBLE else View.GONE
        }

        findViewById<RecyclerView>(R.id.rvWorks).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvWorks).adapter = conclusionAdapter
        findViewById<RecyclerView>(R.id.rvWorks).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Puts 8dp on the left and right and 4dp above and below each item. Between two
                // items that gives 4 + 4 = 8dp, matching the side margins.
                outRect.set(eightDpSize, fourDpSize, eightDpSize, fourDpSize)
            }
        })


    }

    private fun bindGroupUnit(viewEntity: UnitsGroupViewEntity) {
        // The safe call skips the write if no view with this id is in the hierarchy.
        findViewById<TextView>(R.id.tvWorkGroupName)?.text = viewEntity.groupName

        // Bind unit status
        WorkUnitView.applyUnitState(
            viewEntity.groupState,
            UnitStyle.UNIT_STYLE_FULL,
            findViewById(R.id.tvGroupStatus),
            findViewById(R.id.tvGroupAction),
            this
        )

    }

    override fun onItemClick(position: Int) {
    }

    override fun onNewIntent(intent: Intent?) {
        // Re-reads the extras and rebinds the header from the new intent.
        handleIntent(intent)
        super.onNewIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written under the same keys that createIntentFromBundle reads back.
        outState.putParcelable("BRANCH_VIEW_ENTITY_INTENT_CODE", branchDetail)
        outState.putParcelable("WORK_REGISTER_GROUP_CONCLUSION_INPUT_CODE", workRegisterInput)
        outState.putBoolean("IS_IMAGE_REQUIRED_FOR_CHECKING_IN_CHECK_OUT", isImageRequired)
        super.onSaveInstanceState(outState)
    }

    override fun getEventLiveData(): LiveData<Outcome> {
        return stateLiveData
    }

    /**
     * Maps view model events to dialogs. Values other than these four fall through the when and
     * are ignored.
     */
    override fun handleCustomEvent(t: Outcome.Idle) {
        when (t) {
            WorkUnitActionEvent.Pending -> warningDialogLazy.show()
            WorkUnitActionEvent.Done -> progressDialogLazy.show()
            WorkUnitActionEvent.NotLoggedIn -> {
                if (otpManager == null) {
                    otpManager = OtpRequestDialog.create(this)
                }
                // Closing the OTP dialog opens OtpManageActivity in Edit mode.
                otpManager?.setOnClose {
                    OtpManageActivity.start(this, OtpManageActivity.Companion.Mode.Edit)
                }
                otpManager?.showDialog()
            }
            WorkUnitActionEvent.NotPermitted -> confirmUserDialogLazy.show()
        }
    }

    /**
     * Identifies the work, branch and group that the view model loads. It is parceled by hand, so
     * writeToParcel and createFromParcel must keep the same field order.
     */
    data class Input(
        val workId: Int,
        val branchId: Int,
        val workBranchId: Int,
        val workRegistrable: Boolean,
        val workGroupId: Int,
        val isItNavigateFromMyWorkPage: Boolean
    ) : Parcelable {
        /**
         * 0 means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(workId)
            parcel.writeInt(branchId)
            parcel.writeInt(workBranchId)
            // Booleans are stored as ints. For example, true writes 1 and readInt() != 0 turns it
            // back into true.
            parcel.writeInt(if (workRegistrable) 1 else 0)
            parcel.writeInt(workGroupId)
            parcel.writeInt(if (isItNavigateFromMyWorkPage) 1 else 0)
        }

        class InputCreator : Parcelable.Creator<Input> {
            override fun createFromParcel(parcel: Parcel): Input {
                return Input(
                    workId = parcel.readInt(),
                    branchId = parcel.readInt(),
                    workBranchId = parcel.readInt(),
                    workRegistrable = parcel.readInt() != 0,
                    workGroupId = parcel.readInt(),
                    isItNavigateFromMyWorkPage = parcel.readInt() != 0
                )
            }

            /**
             * Android uses this to allocate arrays when unparceling lists of Input.
             */
            override fun newArray(size: Int): Array<Input?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which Android's parceling looks up by
             * name.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Input> = InputCreator()
        }

    }

}
