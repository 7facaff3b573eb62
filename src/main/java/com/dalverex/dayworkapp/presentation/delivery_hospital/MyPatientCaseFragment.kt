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
import com.dalverex.dayworkapp.core.theme.showDetailDialog
import com.dalverex.dayworkapp.core.theme.showInformationDialog
import com.dalverex.dayworkapp.core.theme.showStyledDialog
import com.dalverex.dayworkapp.core.theme.showSuccessDialog
import com.dalverex.dayworkapp.presentation.delivery_hospital.DeliveryHospitalEvent.EmptyEvent
import com.dalverex.dayworkapp.presentation.delivery_hospital.DeliveryHospitalEvent.ErrorEvent
import com.dalverex.dayworkapp.presentation.delivery_hospital.DeliveryHospitalEvent.LoadingEvent
import com.dalverex.dayworkapp.presentation.delivery_hospital.DeliveryHospitalEvent.PatientCaseTokenMatched
import com.dalverex.dayworkapp.presentation.delivery_hospital.DeliveryHospitalEvent.PatientCaseTokenNotMatched
import com.dalverex.dayworkapp.presentation.delivery_hospital.dialogs.ClaimMenu
import com.dalverex.dayworkapp.presentation.delivery_hospital.dialog.ProgressDialog
import com.dalverex.dayworkapp.presentation.delivery_hospital.dialogs.ScanDialog
import com.dalverex.dayworkapp.presentation.delivery_hospital.dialog.SendingMenu
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseAdapter
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseItem
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseListener
import com.dalverex.dayworkapp.presentation.delivery_hospital.patientcase.PatientCaseState
import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.LiveBarcodeScanningActivity
import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.model.BarcodeScanResult
import app.delivery.hospital.CaseFeature
import app.delivery.hospital.PatientState
import javax.inject.Inject

class MyPatientCaseFragment : AppBarFragment(), OnItemClickListener, PatientCaseListener, EmptyItemListener {
    @Inject lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory
    @Inject lateinit var schedulerProvider: SchedulerProvider

    private var scanDialog: ScanDialog? = null
    private var selectedItem: PatientCaseItem? = null

    /**
     * Scoped to the activity, so FinishedCasesFragment and other fragments in the same activity
     * can share this instance and its state.
     */
    private val viewModel by activityViewModels<DeliveryHospitalViewModel> { dayWorkViewModelFactory }
    /**
     * Lazy so the delegates are added once, on first use in setupRecyclerView.
     */
    private val adapter by lazy {
        ItemAdapter(this, DeliveryItemDiffCallback.instance).apply {
            addDelegate(EmptyViewDelegate())
            addDelegate(PatientCaseAdapter())
        }
    }

    override fun getLayoutResId() = R.layout.fragment_my_patient_cases

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
        setupActions()
    }

    override fun onItemClick(position: Int) {
    }

    override fun onEditPatientCase(item: PatientCaseItem) {
        scanDialog = ScanDialog.create(
            context = requireContext(),
            hnCode = item.hnCode,
            patientInfo = item.patientInfo,
            onScanClick = {
                requestCameraPermission {
                    LiveBarcodeScanningActivity.launch(
                        requireActivity(),
                        launcher = startScanLauncher,
                        scanMode = LiveBarcodeScanningActivity.ScanMode.Default
                    )
                }
            },
            scanSubmit = viewModel.scanDialogState,
            isScanEnabled = viewModel.isScanEnabled.value
        ) { result ->
            scanDialog = null
            // Uses selectedItem, not the item passed to this method, so the edit goes to the case
            // held by the bottom bar.
            selectedItem?.let { viewModel.editPatientCase(it.id, result.manualNote, result.scanValue) }
        }
        scanDialog?.show()
    }

    override fun onJobActionClick(item: PatientCaseItem) {
        // Only a Cancellable case can be cancelled from this list; any other state shows a
        // snackbar with the item instead.
        if (item.state == PatientCaseState.Cancellable) {
            ClaimMenu.create(requireContext(), item.jobId, ClaimMenu.ClaimAction.Cancel) {
                viewModel.updateCaseState(item, PatientState.PatientStateOne)
            }.show()
        } else {
            showSnackbar("There is state-incorrectly patient-case item found in MyPatientCase page. ($item)!")
        }
    }

    private fun setupActions() {
        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)
        // A refresh triggers requestJob; the spinner is turned off when the next LoadingEvent
        // arrives.
        swipeRefreshLayout.setOnRefreshListener(viewModel::requestJob)

        requireView().findViewById<TextView>(ViewIds.tvFinishCount).setOnClickListener {
            val fragment = FinishedCasesFragment().apply {
                setDefaultEnterTransition(false)
                setDefaultExitTransition(false)
            }
            requireActivity().supportFragmentManager
                .beginTransaction().apply {
                    // Uses add, not replace, so this fragment and its observers stay alive under
                    // the finished list; back pops the transaction.
                    add(R.id.fragmentContainer, fragment, FinishedCasesFragment::class.java.simpleName)
                    addToBackStack(null)
                    commit()
                }
        }

        requireView().findViewById<TextView>(ViewIds.tvScanStartOrFinishCase)
            .setOnClickWithDebounce(disposables) {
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
                            // Special cases use SendingMenu and ordinary ones use ClaimMenu, but
                            // both move the case to PatientStateFour.
                            if (state.isSpecialCase()) {
                                SendingMenu.create(requireContext()) {
                                    viewModel.updateCaseState(item, PatientState.PatientStateFour)
                                }.show()
                            } else {
                                ClaimMenu.create(requireContext(), item.jobId, ClaimMenu.ClaimAction.StartSending) {
                                    viewModel.updateCaseState(item, PatientState.PatientStateFour)
                                }.show()
                            }
                        }
                        is PatientCaseState.BeingSent -> {
                            if (state.isSpecialCase()) {
                                requestCameraPermission {
                                    // WithNote takes priority over Admin when both features are
                                    // present and the case has a note.
                                    val scanStateWithNote =
                                        viewModel.caseFeatures.contains(CaseFeature.CreateCaseFeature) && item.note != null
                                    val scanMode = when {
                                        scanStateWithNote -> LiveBarcodeScanningActivity.ScanMode.WithNote
                                        viewModel.caseFeatures.contains(CaseFeature.AdminEvaluationFeature) -> LiveBarcodeScanningActivity.ScanMode.Admin
                                        else -> LiveBarcodeScanningActivity.ScanMode.Default
                                    }
                                    LiveBarcodeScanningActivity.launch(
                                        activity = requireActivity(),
                                        launcher = finishScanLauncher,
                                        scanMode = scanMode
                                    )
                                }
                            } else {
                                // Ordinary cases finish through a progress dialog instead of a
                                // scan, moving to PatientStateFive together with the reported
                                // progress.
                                ProgressDialog.create(
                                    requireContext(),
                                    disposables,
                                    schedulerProvider,
                                    item.jobId
                                ) { progress ->
                                    viewModel.updateCaseState(
                                        item = item,
                                        updatedState = PatientState.PatientStateFive,
                                        progress = progress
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
        viewModel.patientCases.observe(viewLifecycleOwner) { items ->
            adapter.submitList(items)

            // The bottom action bar serves a single active case. selectedItem is set only when
            // exactly one item arrives; on 0 or more than 1 items it keeps its earlier value, so
            // the bottom button and the launchers can still act on that previous item.
            when {
                // having only 1 state being
                items.size == 1 -> {
                    requireView().findViewById<ConstraintLayout>(ViewIds.flBottom).visibility = View.VISIBLE
                    // Every launcher result and the bottom button act on this field, not on a list
                    // position.
                    selectedItem = items.first()
                    selectedItem?.let {
                        when (val state = it.state) {
                            PatientCaseState.Cancellable -> {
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
                                    .text = if (state.isSpecialCase()) {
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
                    timber.log.Timber.e("There are at least 2 patient-case items found that have Claimed or BeingState!!")
                }

                // 0 items found
                else -> {
                    // With no active case the bottom bar is hidden, but selectedItem still holds
                    // the last item.
                    requireView().findViewById<ConstraintLayout>(ViewIds.flBottom).visibility = View.GONE
                }
            }
        }

        viewModel.finishedCases.observe(viewLifecycleOwner) { finishedCases ->
            val finishedCount = "${getString(R.string.label_delivery_job_completed)} ${finishedCases.size}"
            requireView().findViewById<TextView>(ViewIds.tvFinishCount).text = finishedCount
        }

        viewModel.outcome.observe(viewLifecycleOwner) { event ->
            when (event) {
                LoadingEvent -> {
                    // Only stops a refresh spinner that is running; other loading is not shown
                    // here.
                    if (requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing) {
                        requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = false
                    }
                }

                EmptyEvent -> {
                    showSuccessDialog(
                        subtitle = getString(R.string.label_patient_case_finished_successfully)
                    )
                }

                ErrorEvent -> {
                    showStyledDialog(
                        title = buildSpannedString {
                            bold {
                                color(requireContext().getSuccessColor()) {
                                    append(getString(R.string.label_hospital_started_sending_case_title))
                                }
                            }
                        },
                        subtitle = buildSpannedString {
                            color(requireContext().getActiveColor()) {
                                append(getString(R.string.label_hospital_started_sending_case_desc))
                            }
                        }
                    )
                }

                is PatientCaseTokenMatched -> {
                    showDetailDialog(
                        title = getString(R.string.label_hn_code_correct),
                        subtitle = "${event.item.jobId} ${event.item.patientInfo.label}${event.item.hnCode}"
                    )
                }

                is PatientCaseTokenNotMatched -> {
                    showInformationDialog(
                        title = getString(R.string.label_hn_not_correct),
                        subtitle = "${getString(R.string.label_delivery_hospital_case_not_found, event.patientToken)}\n${getString(R.string.label_please_contact_admin)}",
                        positiveActionText = getString(R.string.label_scan_again),
                        positiveAction = {
                            requestCameraPermission {
                                // A re-scan from this dialog goes back to scanLauncher, so a match
                                // moves the selected case to PatientStateThree.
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
        // Must run after onViewCreated has made the view available, since requireView throws
        // before that.
        requireView().findViewById<RecyclerView>(ViewIds.rvMyPatientCase).apply {
            adapter = this@MyPatientCaseFragment.adapter
        }
    }

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, before it reaches STARTED; registerForActivityResult throws if called later. Used
     * for the first scan of a Cancellable case and for re-scans after a token mismatch.
     */
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val barcodeList = data.getParcelableArrayListExtra<BarcodeScanResult>("SCAN_QR_RESULT_CODE")
            // A missing IS_SCANNED extra counts as a camera scan (default true), so the value is
            // always run through matchPatientNumber rather than taken as a raw note.
            val isScanned = data.getBooleanExtra("IS_SCANNED", true)
            timber.log.Timber.d("QR scanned result: $barcodeList, isScanned: $isScanned")

            // A null or empty list is ignored silently; this check is what makes the !! on
            // barcodeList below unable to throw. Only the first barcode is used, the rest are
            // dropped.
            if (barcodeList.isNullOrEmpty().not()) {
                if (isScanned) {
                    viewModel.matchPatientNumber(barcodeList!!.first().rawValue,
                        onPatientCaseTokenMatched = { scanningResult ->
                            selectedItem?.let { item ->
                                viewModel.updateCaseState(item, PatientState.PatientStateThree, note = scanningResult.value)
                            }
                        },
                        onPatientCaseTokenNotMatched = {
                            showErrorDialog(getString(R.string.label_edit_patient_case_pattern_not_correct))
                        })
                } else {
                    // Manual entry skips token matching: the typed raw value goes straight in as
                    // the note for PatientStateThree.
                    selectedItem?.let { item ->
                        viewModel.updateCaseState(item, PatientState.PatientStateThree, note = barcodeList!!.first().rawValue)
                    }
                }
            }
        }
    }

    /**
     * Result path for the scan started from ScanDialog in onEditPatientCase. It only reports match
     * or mismatch back to the open dialog and changes no case state itself; if the dialog has been
     * cleared, the result is dropped.
     */
    private val startScanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val barcodeList = data.getParcelableArrayListExtra<BarcodeScanResult>("SCAN_QR_RESULT_CODE")
            val isScanned = data.getBooleanExtra("IS_SCANNED", true)
            timber.log.Timber.d("QR scanned result: $barcodeList, isScanned: $isScanned")

            if (barcodeList.isNullOrEmpty().not()) {
                viewModel.matchPatientNumber(barcodeList!!.first().rawValue,
                    onPatientCaseTokenMatched = { scanningResult ->
                        scanDialog?.onScanMatched(scanningResult)
                    },
                    onPatientCaseTokenNotMatched = {
                        scanDialog?.onScanNotMatched()
                    })
            }
        }
    }

    /**
     * Result path for finishing a special BeingSent case. Whether a case counts as created is
     * derived from item.note being non-null, the same test used when picking ScanMode.WithNote.
     */
    private val finishScanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val barcodeList: List<BarcodeScanResult>? =
                data.getParcelableArrayListExtra("SCAN_QR_RESULT_CODE")
            val isScanned: Boolean = data.getBooleanExtra("IS_SCANNED", true)
            // Only read here; it is forwarded only on the manual-entry branch and may be null.
            val manualNote = data.getStringExtra("NOTE_FROM_MANUAL_DIALOG")
            timber.log.Timber.d("QR scanned result: $barcodeList, isScanned: $isScanned")

            if (barcodeList.isNullOrEmpty().not()) {
                // A camera scan submits the raw value as the note with no manual note.
                if (isScanned) {
                    selectedItem?.let { item ->
                        viewModel.submitCase(item.id, item.note != null, barcodeList!!.first().rawValue)
                    }
                } else {
                    // Manual entry turns a blank raw value into a null note, e.g. "  " becomes
                    // null, while manualNote is passed as is.
                    selectedItem?.let { item ->
                        viewModel.submitCase(
                            id = item.id,
                            isCreateCase = item.note != null,
                            note = barcodeList!!.first().rawValue.ifBlank { null },
                            manualNote = manualNote
                        )
                    }
                }
            }
        }
    }
}
