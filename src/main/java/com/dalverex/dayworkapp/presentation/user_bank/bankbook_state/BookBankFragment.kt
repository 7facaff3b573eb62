/*
 * Shows and edits the user's bank account: a header title and removal action, a status row, and
 * fields for bank, holder name, account number and a page photo, all redrawn from the view model's
 * userBankViewEntity. In onViewCreated it first passes any scanned bankbook result and photo URI
 * from the arguments to the view model, then starts observing, then wires the clicks. Tapping the
 * bank field opens a SelectorBottomSheet, which reads its items through selections() and returns
 * the choice through onItemPicked. Save and remove go to the view model, and its custom events
 * open success dialogs that may navigate back.
 */
package com.dalverex.dayworkapp.presentation.user_bank.bankbook_state

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import app.certificate.BankbookScannedResultEntity as BankbookScannedResult
import app.resources.dialog.common.PositiveDialog
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.HeaderThemedFragment
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getSecondaryColor
import com.dalverex.dayworkapp.core.theme.hideSoftKeyboard
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.core.theme.setTitleText
import com.dalverex.dayworkapp.core.theme.showConfirmDialog
import com.dalverex.dayworkapp.core.widget.StateImageView
import com.dalverex.dayworkapp.core.widget.StateTextView
import com.dalverex.dayworkapp.core.widget.bottomsheet.SelectorBottomSheet
import com.dalverex.dayworkapp.core.widget.bottomsheet.selector.BottomSheetSelectorItemViewEntity
import com.dalverex.dayworkapp.domain.bank.UserBankState
import javax.inject.Inject

class BookBankFragment : HeaderThemedFragment(), SelectorBottomSheet.SelectionHost {

    override val layoutResId: Int
        get() = R.layout.fragment_user_bank_manager

    /**
     * Lazy, so the view model and its factory are resolved on first read rather than at
     * construction, when the lateinit dayWorkViewModelFactory is still unset.
     */
    override val stateLiveData: MutableLiveData<Outcome> by lazy {
        viewModel.viewState
    }

    override val middleView: View by lazy {
        TextView(requireContext()).apply {
            setTitleText(
                getString(R.string.label_bank_account),
            )
        }
    }

    /**
     * The getter builds a fresh TextView on every read, with its text size given in pixels taken
     * from a dimension resource.
     */
    override val endView: View?
        get() = TextView(context)
                .apply {
                    text = getString(R.string.label_remove_id_card)
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.text_size_12dp))
                    setTextColor(getSecondaryColor(context))
                }


    /**
     * Removal is offered only when a view entity has been emitted and its state is not
     * Unregistered; otherwise the tap does nothing.
     */
    override fun onEndClick() {
        viewModel.userBankViewEntity.value?.let { viewEntity ->
            if (viewEntity.userBankState != UserBankState.Unregistered) {
                showConfirmDialog(
                    title = getString(R.string.label_remove_user_bank_title),
                    message = getString(R.string.label_remove_user_bank_description),
                    onConfirm = {
                        viewModel.onRemoveClicked()
                    }
                )
            }
        }
    }


    /**
     * The factory lambda runs on the first access to viewModel, so injection must have set
     * dayWorkViewModelFactory before anything reads viewModel.
     */
    val viewModel: BookBankViewModel by viewModels { dayWorkViewModelFactory }

    @Inject
    lateinit var  dayWorkViewModelFactory: DayWorkViewModelFactory

    /**
     * Each emission of banks becomes a Success state. Only the item at index 0 is flagged
     * firstItem. Every item carries its BankViewEntity as backedObject so onItemPicked can recover
     * it. Icons are 36dp converted to pixels and circle-cropped, and each call returns a new
     * mapped LiveData.
     */
    override fun selections(): LiveData<SelectorBottomSheet.State> =
        Transformations.map(viewModel.banks) { bank ->
           SelectorBottomSheet.State
               .Success(
                   bank.mapIndexed { index ,bankViewEntity ->
                       BottomSheetSelectorItemViewEntity(
                           title = bankViewEntity.bankName,
                           firstItem = index == 0,
                           backedObject = bankViewEntity,
                           remoteIconUrl = bankViewEntity.bankLogoImageUrl,
                           iconSize = dpToPx(DpValue.Dp36),
                           isCircleCropIcon = true
                       )
                   }
               )
        }


    companion object {

        /**
         * Both arguments default to null and are stored under fixed keys that loadArguments reads
         * back, so the key strings must match in both places.
         */
        fun newInstance(
            bankbookScannedResult: BankbookScannedResult? = null,
            photoUri: String? = null
        ): Fragment = BookBankFragment()
            .apply {
               arguments = Bundle().apply {
                   putString("BookBankPhotoUriScannedCodeLabel",photoUri)
                   putParcelable("BookBankScannedResultCodeLabel", bankbookScannedResult)
               }
            }
    }

    private fun loadArguments() {
        val currentBundle = arguments
        val bankbookScanResult = currentBundle?.getParcelable<BankbookScannedResult>("BookBankScannedResultCodeLabel")
        val bankbookPhotoUri = arguments?.getString("BookBankPhotoUriScannedCodeLabel")

        // The scan reaches the view model only when both the result and the photo URI are present;
        // if either is missing, the screen shows whatever the view model already holds.
        if (bankbookScanResult != null && bankbookPhotoUri != null)
            viewModel.onBookBankScanned(bankbookScanResult, bankbookPhotoUri)
    }

    private fun bindActions() {

        requireView().findViewById<StateTextView>(R.id.stBank).setListener(object : StateTextView.ItemClickListener{
            override fun onItemClick(item: StateTextView.StateTextItem) {
                // Hiding the keyboard and clearing focus first means no text field keeps focus
                // behind the sheet while a bank is being picked.
                hideSoftKeyboard(requireActivity())
                requireActivity().currentFocus?.clearFocus()
                SelectorBottomSheet.newInstance()
                    .show(childFragmentManager,"Select bank")
            }
        })

        val btnSave = requireView().findViewById<TextView>(R.id.btnSave)
        btnSave.setOnClickWithDebounce(disposables) {
            hideSoftKeyboard(requireActivity())
            requireActivity().currentFocus?.clearFocus()
            viewModel.onSaveClicked()
        }

    }

    private fun observeViewState() {
        viewModel.userBankViewEntity.observe(viewLifecycleOwner, object : Observer<UserBankViewEntity> {
            override fun onChanged(viewEntity: UserBankViewEntity) {
                // For Rejected the rejection message is appended after " - ", so a label
                // "Rejected" with message "Name mismatch" reads "Rejected - Name mismatch". Every
                // other state shows the label alone.
                requireView().findViewById<TextView>(R.id.tvBookBankStatus).text = if (viewEntity.userBankState is UserBankState.Rejected) {
                    viewEntity.stateLabel + " - ${(viewEntity.userBankState as UserBankState.Rejected).message}"
                }else viewEntity.stateLabel


                // Unregistered shows the message block and hides the status row and the header's
                // end area, so there is nothing to remove until an account exists. Any other state
                // reverses all three.
                if (viewEntity.userBankState is UserBankState.Unregistered) {
                    requireView().findViewById<LinearLayout>(R.id.clBookBankMessage).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.llBookBankState).visibility = View.GONE
                    requireView().findViewById<FrameLayout>(R.id.flEnd).visibility = View.GONE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.clBookBankMessage).visibility = View.GONE
                    requireView().findViewById<LinearLayout>(R.id.llBookBankState).visibility = View.VISIBLE
                    requireView().findViewById<FrameLayout>(R.id.flEnd).visibility = View.VISIBLE
                }

                // The save area is hidden only while the account is Pending and is shown in every
                // other state.
                if (viewEntity.userBankState is UserBankState.Pending) {
                    requireView().findViewById<FrameLayout>(R.id.flSaveUserBank).visibility = View.GONE
                }else{
                    requireView().findViewById<FrameLayout>(R.id.flSaveUserBank).visibility = View.VISIBLE
                }

                requireView().findViewById<ImageView>(R.id.imvBookBankStatus).setImageResource(viewEntity.stateIconID)
                requireView().findViewById<TextView>(R.id.tvBookBankStatus).setTextColor(viewEntity.stateColor)
                // Each emission pushes the field entities unchanged into the state widgets, so
                // their content and state come entirely from the view model.
                requireView().findViewById<StateTextView>(R.id.stBank).item = viewEntity.bankViewEntity
                requireView().findViewById<StateTextView>(R.id.stAccountHolderName).item = viewEntity.accountNameViewEntity
                requireView().findViewById<StateTextView>(R.id.stAccountHolderNumber).item = viewEntity.accountNumberViewEntity
                requireView().findViewById<StateImageView>(R.id.sImvAccountPage).item = viewEntity.accountPhotoViewEntity
            }
        })
    }

    private fun initialize() {
        loadArguments()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are forwarded before observation and click binding. bindActions and the
        // observer both rely on requireView, which is valid from this callback onward.
        initialize()
        observeViewState()
        bindActions()
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onItemPicked(item: BottomSheetSelectorItemViewEntity) {
        // A backedObject that is not a BankViewEntity becomes null, and that null is still passed
        // to onBankSelected.
        val bank = item.backedObject as? BankViewEntity
        viewModel.onBankSelected(bank)
    }

    override fun onCustomEvent(event: Outcome.Idle) {

        // The event is matched against the ScanState objects, and any other event is ignored. Idle
        // reports a successful creation with a non-cancelable dialog that navigates back twice.
        // Updated reports an edit with the dialog's default options and stays on this screen.
        // Processing reports a removal with a non-cancelable dialog that navigates back once.
        when (event as Any) {
            ScanState.Idle -> {
                PositiveDialog.create(
                    requireContext(),
                    getString(R.string.label_success),
                    getString(R.string.label_bank_message_creating_success),
                    cancelable = false,
                    action = {
                        navigateBack()
                        navigateBack()
                    }
                ).show()
            }

            ScanState.Updated -> {
                PositiveDialog.create(
                    requireContext(),
                    getString(R.string.label_success),
                    getString(R.string.label_string_editing_bank_account_success)
                ).show()
            }

            ScanState.Processing -> {
                PositiveDialog.create(
                    requireContext(),
                    getString(R.string.label_success),
                    getString(R.string.label_bank_message_remove_bank_account_success),
                    cancelable = false,
                    action = {
                        navigateBack()
                    }
                ).show()
            }
        }
    }
}
