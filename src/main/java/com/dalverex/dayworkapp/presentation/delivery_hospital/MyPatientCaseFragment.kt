/*
 * Lists the user's ongoing delivery-hospital patient cases and drives one bottom action button
 * whose label and behaviour follow the state of the single ongoing case. An activity-scoped
 * DeliveryHospitalViewModel supplies ongoingCases, doneCases and outcomeData. observeViewModel
 * renders these and stores the lone case in selectedItem, which the bottom button, the row
 * callbacks and the three activity-result launchers then read. Taps open dialogs or
 * LiveBarcodeScanningActivity, and their results call view-model methods such as
 * updatePatientCaseState or finishSpecialPatientCase. The view model answers through outcomeData
 * events that are shown as dialogs or used to stop the refresh spinner.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ViewIds
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.AppBarFragment
import com.dalverex.dayworkapp.core.base.ItemAdapter
import com.dalverex.dayworkapp.core.base.OnItemClickListener
import com.dalverex.dayworkapp.core.base.SchedulerProvider
import com.dalverex.dayworkapp.core.i.empty.EmptyItemListener
import com.dalverex.dayworkapp.core.i.empty.EmptyViewDelegate
import com.dalverex.dayworkapp.core.theme.getActiveColor
import com.dalverex.dayworkapp.core.theme.getSuccessColor
import com.dalverex.dayworkapp.core.theme.setDefaultEnterTransition
import com.dalverex.dayworkapp.core.theme.setDefaultExitTransition
import com.dalverex.dayworkapp.core.theme.setOnClickWithDebounce
import com.dalverex.dayworkapp.core.theme.showNaturalDialog
import com.dalverex.dayworkapp.core.theme.showInformationDialog
import com.dalverex.dayworkapp.core.theme.showNoticeDialog
import com.dalverex.dayworkapp.core.theme.showJustTitlePositiveDialog
import com.dalverex.dayworkapp.presentation.delivery_hospital.PatientCaseEvent.CaseFinishedEvent
import com.dalverex.dayworkapp.presentation.delivery_hospital.PatientCaseEvent.StartedSendingEvent
import com.dalverex.dayworkapp.presentation.delivery_hospital.PatientCaseEvent.LoadedEvent
import com.dalverex.dayworkapp.presentation.delivery_hospital.PatientCaseEvent.PatientCaseTokenMatched
import com.dalverex.dayworkapp.presentation.delivery_hospital.PatientCaseEvent.PatientCaseTokenNotMatched
import com.dalverex.dayworkapp.presentation.delivery_hospital.dialogs.ClaimMenu
import com.dalverex.dayworkapp.presentation.delivery_hospital.dialogs.FinishCaseDialog as ProgressDialog
import com.dalverex.dayworkapp.presentation.delivery_hospital.dialogs.ScanDialog
import com.dalverex.dayworkapp.presentation.delivery_hospital.dialogs.ConfirmStartDialog as SendingMenu
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseAdapter
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseItem
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseListener
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseState
import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.LiveBarcodeScanningActivity
import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.barcode.BarcodeResult as BarcodeScanResult
import app.delivery.hospital.CaseFeature
import app.delivery.hospital.PatientState
import javax.inject.Inject

/**
 * The adapter is built with this fragment as its listener, so list rows call back into
 * onEditPatientCase, onJobActionClick and onItemClick here.
 */
class MyPatientCaseFragment : AppBarFragment(), OnItemClickListener, PatientCaseListener, EmptyItemListener {
    /**
     * Must be injected before viewModel is first read, because the activityViewModels delegate
     * resolves lazily through this factory.
     */
    @Inject lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory
    @Inject lateinit var schedulerProvider: SchedulerProvider

    /**
     * Holds the open edit dialog so that startScanLauncher can push a scan result into it. It is
     * set to null once the dialog returns its result, after which late scan results are dropped by
     * the safe calls.
     */
    private var scanDialog: ScanDialog? = null
    /**
     * Assigned only when ongoingCases emits exactly one case. While it is null, the bottom button
     * and the scanLauncher and finishScanLauncher results do nothing.
     */
    private var selectedItem: PatientCaseItem? = null

    /**
     * Scoped to the activity, so the instance and its LiveData outlive this fragment's view and
     * are shared with any other fragment that asks for the same type on the same activity.
     */
    private val viewModel by activityViewModels<DeliveryHospitalViewModel> { dayWorkViewModelFactory }
    /**
     * Lazy, so it is created on first use, either in setupRecyclerView or in the first submitList.
     * DeliveryItemDiffCallback decides which rows changed between submitted lists.
     */
    private val adapter by lazy {
        ItemAdapter(this, DeliveryItemDiffCallback).apply {
            addDelegate(EmptyViewDelegate())
            addDelegate(PatientCaseAdapter())
        }
    }

    override val layoutResId = R.layout.fragment_my_patient_cases

    /**
     * The recycler view gets its adapter before the observers start, and setupActions runs last
     * because its click handlers read state that the observers set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
        setupActions()
    }

    override fun onItemClick(position: Int) {
    }

    /**
     * Opens ScanDialog prefilled with the tapped case's hospital id and prefix. A QR scan started
     * from inside the dialog goes through startScanLauncher, which only feeds the dialog and
     * changes no case state. skipLengthCheck takes editable's value at the moment the dialog is
     * created.
     */
    override fun onEditPatientCase(item: PatientCaseItem) {
        scanDialog = ScanDialog.create(
            context = requireContext(),
            patientHospitalId = item.patientHospitalId,
            patientHospitalPrefixType = item.patientHospitalPrefixType,
            onRequestScanQRClicked = {
                requestCameraPermission {
                    // ScanMode.None is passed explicitly, so this scan never offers the
                    // manual-entry or note dialog.
                    LiveBarcodeScanningActivity.launch(
                        requireActivity(),
                        launcher = startScanLauncher,
                        scanMode = LiveBarcodeScanningActivity.ScanMode.None
                    )
                }
            },
            configs = viewModel.patientNumberConfigs,
            skipLengthCheck = viewModel.editable.value
        ) { result ->
            scanDialog = null
            // Uses the item passed to this method, so the edit goes to the tapped case.
            viewModel.editPatientHospitalId(item.patientCaseId, result.patientHospitalId, result.patientHospitalPrefixType)
        }
        scanDialog?.show()
    }

    /**
     * Only a Cancellable case can be cancelled here. Confirming ClaimMenu sends the case back to
     * PatientStateOne, and any other state only shows a snackbar that includes the item.
     */
    override fun onJobActionClick(item: PatientCaseItem) {
        if (item.state == PatientCaseState.Cancellable) {
            ClaimMenu.create(requireContext(), item.patientQueueId, ClaimMenu.ClaimAction.Cancel) {
                viewModel.updatePatientCaseState(item, PatientState.PatientStateOne)
            }.show()
        } else {
            showSnackbar("There is state-incorrectly patient-case item found in MyPatientCase page. ($item)!")
        }
    }

    private fun setupActions() {
        // The refresh listener is the view model's loadData; the spinner is stopped only in the
        // LoadedEvent handler in observeViewModel.
        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)
        // A refresh triggers requestJob; the spinner is turned off when the next LoadedEvent
        // arrives.
        swipeRefreshLayout.setOnRefreshListener(viewModel::loadData)

        // Uses add rather than replace, so this fragment stays underneath FinishedCasesFragment,
        // and addToBackStack lets Back remove the added fragment. The tag is the class's simple
        // name.
        requireView().findViewById<TextView>(ViewIds.tvFinishCount).setOnClickListener {
            val fragment = FinishedCasesFragment().apply {
                setDefaultEnterTransition(false)
                setDefaultExitTransition(false)
            }
            requireActivity().supportFragmentManager
                .beginTransaction().apply {
                    add(R.id.fragmentContainer, fragment, FinishedCasesFragment::class.java.simpleName)
                    addToBackStack(null)
                    commit()
                }
        }

        // Clicks are debounced through disposables. Cancellable opens the scanner with
        // scanLauncher. BeingPrepared asks for confirmation and then targets PatientStateFour.
        // BeingSent either scans with finishScanLauncher or opens ProgressDialog, depending on
        // isSpecialCase.
        requireView().findViewById<TextView>(ViewIds.tvScanStartOrFinishCase)
            .setOnClickWithDebounce(disposables) {
                // With no single selected case the click is ignored, which matches the bar being
                // hidden when the list is empty.
                selectedItem?.let { item ->
                    when (val state = item.state) {
                        PatientCaseState.Cancellable -> {
                            requestCameraPermission {
                                LiveBarcodeScanningActivity.launch(
                                    requireActivity(),
                                    launcher = scanLauncher
                                )
                            }
                        }
                        is PatientCaseState.BeingPrepared -> {
                            // Both confirmation dialogs lead to the same PatientStateFour update.
                            // Only the prompt differs, and ClaimMenu also receives the queue id.
                            if (state.isSpecialCase) {
                                SendingMenu.create(requireContext()) {
                                    viewModel.updatePatientCaseState(item, PatientState.PatientStateFour)
                                }.show()
                            } else {
                                ClaimMenu.create(requireContext(), item.patientQueueId, ClaimMenu.ClaimAction.StartSending) {
                                    viewModel.updatePatientCaseState(item, PatientState.PatientStateFour)
                                }.show()
                            }
                        }
                        is PatientCaseState.BeingSent -> {
                            if (state.isSpecialCase) {
                                requestCameraPermission {
                                    // Dialog (code and note) takes priority over ManualEntry when both
                                    // features are present and the case was created by an escort.
                                    val scanStateWithNote =
                                        viewModel.caseFeatures.contains(CaseFeature.CreateCaseFeature) && item.escortCase != null
                                    // Example: with only AdminEvaluationFeature the mode is
                                    // ManualEntry. With CreateCaseFeature but a null escortCase
                                    // and no AdminEvaluationFeature, the mode falls through to
                                    // None.
                                    val scanMode = when {
                                        scanStateWithNote -> LiveBarcodeScanningActivity.ScanMode.Dialog
                                        viewModel.caseFeatures.contains(CaseFeature.AdminEvaluationFeature) -> LiveBarcodeScanningActivity.ScanMode.ManualEntry
                                        else -> LiveBarcodeScanningActivity.ScanMode.None
                                    }
                                    LiveBarcodeScanningActivity.launch(
                                        activity = requireActivity(),
                                        launcher = finishScanLauncher,
                                        scanMode = scanMode
                                    )
                                }
                            } else {
                                // The dialog receives disposables and schedulerProvider. Its
                                // callback value is forwarded as manualEntry with PatientStateFive
                                // as the target.
                                ProgressDialog.create(
                                    requireContext(),
                                    disposables,
                                    schedulerProvider,
                                    item.patientQueueId
                                ) { progress ->
                                    viewModel.updatePatientCaseState(
                                        patientItem = item,
                                        targetState = PatientState.PatientStateFive,
                                        manualEntry = progress
                                    )
                                }.show()
                            }
                        }
                        else -> Unit
                    }
                }
            }
    }

    private fun observeViewModel() {
        // The list is submitted before the bottom bar is updated. Example: one BeingSent case with
        // isSpecialCase true shows the bar, hides imvIcon and uses the scan-to-finish label.
        viewModel.ongoingCases.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)

            when {
                // having only 1 state being
                items.size == 1 -> {
                    requireView().findViewById<ConstraintLayout>(ViewIds.flBottom).visibility = View.VISIBLE
                    // This is the only place selectedItem is assigned, so the bottom button always
                    // acts on the sole case from the latest single-item emission.
                    selectedItem = items.first()
                    selectedItem?.let {
                        when (val state = it.state) {
                            PatientCaseState.Cancellable -> {
                                // The icon is shown only for Cancellable, the one state whose
                                // button opens the camera without a special-case check.
                                requireView().findViewById<ImageView>(ViewIds.imvIcon).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(ViewIds.tvScanStartOrFinishCase)
                                    .text = getString(R.string.label_scan_patient_case)
                            }
                            is PatientCaseState.BeingPrepared -> {
                                requireView().findViewById<ImageView>(ViewIds.imvIcon).visibility = View.GONE
                                requireView().findViewById<TextView>(ViewIds.tvScanStartOrFinishCase)
                                    .text = getString(R.string.label_start_sending_patient)
                            }
                            is PatientCaseState.BeingSent -> {
                                requireView().findViewById<ImageView>(ViewIds.imvIcon).visibility = View.GONE
                                requireView().findViewById<TextView>(ViewIds.tvScanStartOrFinishCase)
                                    .text = if (state.isSpecialCase) {
                                    getString(R.string.label_scan_to_finish_patient_case)
                                } else {
                                    getString(R.string.label_finish_patient_case)
                                }
                            }
                            else -> timber.log.Timber.e("There is state-incorrectly patient-case item found in MyPatientCase page. ($items)")
                        }
                    }
                }

                // having multiple items with states being Claimable or Sending
                items.size > 1 -> {
                    // Only logs. flBottom visibility, the button label and selectedItem keep
                    // whatever an earlier emission set.
                    timber.log.Timber.e("There are at least 2 patient-case items found that have Claimed or BeingState!!")
                }

                // 0 items found
                else -> {
                    // Only hides the bar. selectedItem keeps its previous value but cannot be
                    // reached through the hidden button.
                    requireView().findViewById<ConstraintLayout>(ViewIds.flBottom).visibility = View.GONE
                }
            }
        }

        viewModel.doneCases.observe(viewLifecycleOwner) { finishedCases ->
            val finishedCount = "${getString(R.string.label_delivery_job_completed)} ${finishedCases.size}"
            requireView().findViewById<TextView>(ViewIds.tvFinishCount).text = finishedCount
        }

        // outcomeData carries one-off results of view-model actions. Events not matched here are
        // ignored.
        viewModel.outcomeData.observe(viewLifecycleOwner) { event ->
            when (event) {
                LoadedEvent -> {
                    // The spinner is cleared only if it is showing, so loads not started by a
                    // swipe leave it untouched.
                    if (requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing) {
                        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = false
                    }
                }

                CaseFinishedEvent -> {
                    showJustTitlePositiveDialog(
                        title = getString(R.string.label_patient_case_finished_successfully)
                    )
                }

                StartedSendingEvent -> {
                    showNoticeDialog(
                        title = buildSpannedString {
                            bold {
                                color(requireContext().getSuccessColor()) {
                                    append(getString(R.string.label_hospital_started_sending_case_title))
                                }
                            }
                        },
                        description = buildSpannedString {
                            color(requireContext().getActiveColor()) {
                                append(getString(R.string.label_hospital_started_sending_case_desc))
                            }
                        }
                    )
                }

                is PatientCaseTokenMatched -> {
                    // The description joins queue id, prefix label and hospital id. Example: queue
                    // id A12, prefix label HN and id 0456 give "A12 HN0456".
                    showNaturalDialog(
                        title = getString(R.string.label_hn_code_correct),
                        description = "${event.item.patientQueueId} ${event.item.patientHospitalPrefixType.label}${event.item.patientHospitalId}"
                    )
                }

                is PatientCaseTokenNotMatched -> {
                    // The dialog's action rescans through scanLauncher, the same path the
                    // Cancellable bottom button uses, so a matching retry moves the selected case
                    // to PatientStateThree.
                    showInformationDialog(
                        title = getString(R.string.label_hn_not_correct),
                        description = "${getString(R.string.label_delivery_hospital_case_not_found, event.patientTokenThatNotFound)}\n${getString(R.string.label_please_contact_admin)}",
                        buttonText = getString(R.string.label_scan_again),
                        action = {
                            requestCameraPermission {
                                LiveBarcodeScanningActivity.launch(requireActivity(), launcher = scanLauncher)
                            }
                        }
                    )
                }

                else -> Unit
            }
        }
    }

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(ViewIds.rvMyPatientCase).apply {
            adapter = this@MyPatientCaseFragment.adapter
        }
    }

    /**
     * Handles the scan that claims the selected Cancellable case. It needs RESULT_OK, non-null
     * data and a non-empty barcode list, and only the first barcode is used. A camera scan is
     * checked by findPatientNumber. A match moves the case to PatientStateThree with the matched
     * value as qr, and a miss shows a pattern error.
     */
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val barcodeList = data.getParcelableArrayListExtra<BarcodeScanResult>("SCAN_QR_RESULT_CODE")
            // A missing IS_SCANNED extra counts as a camera scan (default true), so the value is
            // always run through findPatientNumber rather than taken as a raw note.
            val isScanned = data.getBooleanExtra("IS_SCANNED", true)
            timber.log.Timber.d("QR scanned result: $barcodeList, isScanned: $isScanned")

            if (barcodeList.isNullOrEmpty().not()) {
                if (isScanned) {
                    viewModel.findPatientNumber(barcodeList!!.first().rawValue,
                        onFound = { scanningResult ->
                            selectedItem?.let { item ->
                                viewModel.updatePatientCaseState(item, PatientState.PatientStateThree, qr = scanningResult.value)
                            }
                        },
                        onNotFound = {
                            showErrorDialog(getString(R.string.label_edit_patient_case_pattern_not_correct))
                        })
                } else {
                    // A manually entered value skips findPatientNumber and is passed as qr exactly
                    // as typed.
                    selectedItem?.let { item ->
                        viewModel.updatePatientCaseState(item, PatientState.PatientStateThree, qr = barcodeList!!.first().rawValue)
                    }
                }
            }
        }
    }

    /**
     * Serves only the edit dialog. Both found and not-found results are handed to scanDialog, and
     * no case state changes here. isScanned is read but only logged, so every value goes through
     * findPatientNumber.
     */
    private val startScanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val barcodeList = data.getParcelableArrayListExtra<BarcodeScanResult>("SCAN_QR_RESULT_CODE")
            val isScanned = data.getBooleanExtra("IS_SCANNED", true)
            timber.log.Timber.d("QR scanned result: $barcodeList, isScanned: $isScanned")

            if (barcodeList.isNullOrEmpty().not()) {
                viewModel.findPatientNumber(barcodeList!!.first().rawValue,
                    onFound = { scanningResult ->
                        scanDialog?.showSearchResult(scanningResult)
                    },
                    onNotFound = {
                        scanDialog?.showPatternMismatchError()
                    })
            }
        }
    }

    /**
     * Result path for finishing a special BeingSent case. Whether a case counts as created is
     * derived from item.escortCase being non-null, the same test used when picking ScanMode.Dialog.
     */
    private val finishScanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        // A cancelled scan, missing data or an empty list leaves the case untouched.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val barcodeList: List<BarcodeScanResult>? =
                data.getParcelableArrayListExtra("SCAN_QR_RESULT_CODE")
            val isScanned: Boolean = data.getBooleanExtra("IS_SCANNED", true)
            // Read on every result, but used only in the manual-entry branch below. It may be null
            // when the extra is absent.
            val manualNote = data.getStringExtra("NOTE_FROM_MANUAL_DIALOG")
            timber.log.Timber.d("QR scanned result: $barcodeList, isScanned: $isScanned")

            if (barcodeList.isNullOrEmpty().not()) {
                // A camera scan submits the raw value as the QR code with no manual note.
                if (isScanned) {
                    // The case id and escort test come from selectedItem at result time, so they
                    // reflect the single case from the latest ongoingCases emission.
                    selectedItem?.let { item ->
                        viewModel.finishSpecialPatientCase(item.patientCaseId, item.escortCase != null, barcodeList!!.first().rawValue)
                    }
                } else {
                    // Manual entry turns a blank raw value into a null code, e.g. "  " becomes
                    // null, while manualNote is passed as is.
                    selectedItem?.let { item ->
                        viewModel.finishSpecialPatientCase(
                            hospitalCaseId = item.patientCaseId,
                            delivered = item.escortCase != null,
                            manualCode = barcodeList!!.first().rawValue.ifBlank { null },
                            notDeliver = manualNote
                        )
                    }
                }
            }
        }
    }
}
