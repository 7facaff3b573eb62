/*
 * Runs a camera barcode scanner and returns the scanned or typed code to its caller. launch starts
 * the screen through an ActivityResultLauncher and stores a ScanMode code in the intent.
 * setupViews reads that code back to show or hide the helper text, and setupClickListeners uses it
 * to pick the manual-entry handler. onResume binds a ScanOverlayBinder to the camera and moves the
 * BarcodeDetector view model to DETECTING. The state observer then starts or stops the preview and
 * prompt chip. A detected barcode and a manual entry both end in finishWithResult, which writes
 * the code, a scanned flag and an optional note into the result intent.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.scanner

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.hardware.Camera
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.DayWorkViewModelFactory
import com.dalverex.dayworkapp.core.base.BaseActivity
import com.dalverex.dayworkapp.presentation.delivery_hospital.dialogs.ManualCodeDialog.Factory.create as createManualCodeDialog
import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.barcode.BarcodeResult
import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.barcode.ScanOverlayBinder
import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.camera.BarcodeDetector
import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.camera.CameraSource
import dagger.android.AndroidInjection
import java.io.IOException
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_live_barcode_kotlin.*
import timber.log.Timber

class LiveBarcodeScanningActivity : BaseActivity() {
    private var cameraSource: CameraSource? = null
    private var promptAnimator: AnimatorSet? = null
    /**
     * Last state the observer acted on, so repeated emissions of the same state are skipped. It is
     * reset to NOT_STARTED on pause and resume so that the next state is handled again.
     */
    private var workflowState: BarcodeDetector.DetectionState? = null
    /**
     * Stays None until setupViews reads the intent extra.
     */
    private var scanMode: ScanMode = ScanMode.None

    @Inject
    lateinit var dayWorkViewModelFactory: DayWorkViewModelFactory

    /**
     * viewModels resolves lazily, so the lateinit factory has to be injected before the first
     * read.
     */
    private val viewModel: BarcodeDetector by viewModels { dayWorkViewModelFactory }
    private val scanResultLiveData by lazy {
        viewModel.scanResults
    }

    // Sent as MANUAL_CODE_DIALOG; decides what tapping the helper text opens.
    sealed class ScanMode(val code: Int) {
        object None : ScanMode(0)

        object Helper : ScanMode(1)

        object ManualEntry : ScanMode(2)

        object Dialog : ScanMode(3)
    }

    companion object {
        /**
         * For example, launch(activity, launcher, ScanMode.Dialog) stores 3 under
         * MANUAL_CODE_DIALOG. Without that argument it stores 1 (Helper).
         */
        fun launch(
            activity: Activity,
            launcher: ActivityResultLauncher<Intent>,
            scanMode: ScanMode = ScanMode.Helper
        ) {
            val intent = Intent().apply {
                component = ComponentName(activity, LiveBarcodeScanningActivity::class.java)
                putExtra("MANUAL_CODE_DIALOG", scanMode.code)
            }
            launcher.launch(intent)
        }
    }

    /**
     * Inflated against coordinatorRoot for its layout params but not attached (false); the view is
     * handed out through getContentView.
     */
    private val containRootView: View by lazy {
        LayoutInflater.from(this)
            .inflate(
                R.layout.activity_live_barcode_kotlin,
                findViewById<CoordinatorLayout>(R.id.coordinatorRoot),
                false
            )
    }

    override fun getContentView(): View = containRootView

    override fun getEventLiveData() = scanResultLiveData

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so that dayWorkViewModelFactory is assigned
        // before the lazy viewModel can be read.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Order matters. setupViews sets scanMode, and setupClickListeners branches on it right
        // after.
        setupViews()
        setupClickListeners()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraSource?.release()
        cameraSource = null
    }

    override fun onPause() {
        super.onPause()
        // Clearing the cached state lets the observer react when the same state arrives after
        // resume.
        workflowState = BarcodeDetector.DetectionState.NOT_STARTED
        stopCameraPreview()
    }

    override fun onResume() {
        super.onResume()
        // Stopping detection first makes isDetecting false. Then setState(DETECTING) passes the
        // observer's check (NOT_STARTED ≠ DETECTING) and startCameraPreview actually starts the
        // camera.
        viewModel.stopDetection()
        workflowState = BarcodeDetector.DetectionState.NOT_STARTED
        // Does nothing if cameraSource was cleared after a failed preview start.
        cameraSource?.setFrameProcessor(
            ScanOverlayBinder(camera_preview_graphic_overlay, viewModel)
        )
        viewModel.setState(BarcodeDetector.DetectionState.DETECTING)
    }

    private fun setupClickListeners() {
        close_button.setOnClickListener {
            onBackPressed()
        }
        flash_button.setOnClickListener {
            try {
                // The button's selected flag tracks whether the torch is on.
                if (it.isSelected) {
                    it.isSelected = false
                    cameraSource?.setFlashMode(Camera.Parameters.FLASH_MODE_OFF)
                } else {
                    it.isSelected = true
                    cameraSource!!.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH)
                }
            } catch (e: Exception) {
                Timber.e("Failed on turning on/off camera flash: ${e.message}")
            }
        }
        // An empty listener makes the overlay consume taps.
        camera_preview_graphic_overlay.setOnClickListener {
            // Taps on the overlay are consumed and ignored
        }
        // Dialog shows a note field and ManualEntry does not. Helper opens ManualEntryDialog. None
        // attaches no listener, so the helper text does nothing.
        when (this.scanMode) {
            ScanMode.Dialog -> setupManualEntryClick(true)
            ScanMode.ManualEntry -> setupManualEntryClick(false)
            ScanMode.Helper -> setupManualDialogClick()
            ScanMode.None -> {}
        }

    }

    private fun setupManualDialogClick() {
        tvScanningHelper.setOnClickListener {
            // A code from this dialog returns as not scanned and with no note.
            ManualEntryDialog.create(activity = this) { finishWithResult(it, false, null) }.show()
        }
    }

    private fun observeViewModel() {
        // Ignores null values and any state equal to the one last handled.
        viewModel.mDetectionStates.observe(this, Observer { state ->
            if (state == null || workflowState == state) return@Observer

            workflowState = state
            Timber.d("Current workflow state: ${workflowState?.name}")

            // Captured before the branch below changes visibility, so the enter animation plays
            // only on a GONE to VISIBLE change. For example, SEARCHING (GONE) followed by
            // DETECTING (VISIBLE) starts it unless it is already running.
            val wasPromptChipGone = bottom_prompt_chip?.visibility == View.GONE
            when (state) {
                BarcodeDetector.DetectionState.DETECTING -> {
                    bottom_prompt_chip?.visibility = View.VISIBLE
                    bottom_prompt_chip?.setText(R.string.prompt_point_at_a_barcode)
                    startCameraPreview()
                }
                BarcodeDetector.DetectionState.CONFIRMING -> {
                    bottom_prompt_chip?.visibility = View.VISIBLE
                    bottom_prompt_chip?.setText(R.string.prompt_move_camera_closer)
                    startCameraPreview()
                }
                // These states hide the chip and release the preview.
                BarcodeDetector.DetectionState.SEARCHING,
                BarcodeDetector.DetectionState.DETECTED,
                BarcodeDetector.DetectionState.SEARCHED -> {
                    bottom_prompt_chip?.visibility = View.GONE
                    stopCameraPreview()
                }
                else -> bottom_prompt_chip?.visibility = View.GONE
            }
            val promptChipVisibilityChanged =
                wasPromptChipGone && bottom_prompt_chip?.visibility == View.VISIBLE
            promptAnimator?.let {
                if (promptChipVisibilityChanged && !it.isRunning) promptAnimator?.start()
            }
        })
        // Only a barcode with a non-null rawValue ends the screen, with isScanned true and a null
        // note.
        viewModel.mBarcodeResults.observe(this, Observer { barcode ->
            barcode.rawValue?.let { finishWithResult(it, true) }
        })
    }

    private fun setupViews() {
        cameraSource = CameraSource(camera_preview_graphic_overlay)
        promptAnimator =
            AnimatorInflater.loadAnimator(this, R.animator.bottom_prompt_chip_enter)
                    as AnimatorSet
        // The enter animation is aimed at the bottom prompt chip.
        promptAnimator!!.setTarget(bottom_prompt_chip)

        // A missing extra falls back to 0 (None). Any code other than 1, 2 or 3 also maps to None
        // and hides the helper text.
        val buttonDialogCode = intent.getIntExtra("MANUAL_CODE_DIALOG", ScanMode.None.code)
        this.scanMode = when (buttonDialogCode) {
            ScanMode.ManualEntry.code -> {
                tvScanningHelper.visibility = View.VISIBLE
                ScanMode.ManualEntry
            }
            ScanMode.Dialog.code -> {
                tvScanningHelper.visibility = View.VISIBLE
                ScanMode.Dialog
            }
            ScanMode.Helper.code -> {
                tvScanningHelper.visibility = View.VISIBLE
                ScanMode.Helper
            }
            else -> {
                tvScanningHelper.visibility = View.GONE
                ScanMode.None
            }
        }
    }

    private fun setupManualEntryClick(isShowNote: Boolean) {
        tvScanningHelper.setOnClickListener {
            // A null manualCode is returned as an empty string; the note is passed through
            // unchanged.
            createManualCodeDialog(
                this,
                showNote = isShowNote
            ) { input ->
                finishWithResult(input.manualCode.orEmpty(), false, input.note)
            }.show()
        }
    }

    private fun finishWithResult(
        rawCode: String,
        isScanned: Boolean, // false if is manual entry
        note: String? = null
    ) {
        // The code travels as a single-item ArrayList of BarcodeResult labelled "Raw Value", next
        // to the IS_SCANNED flag and the manual note.
        val data = Intent().apply {
            putExtra(
                "SCAN_QR_RESULT_CODE", arrayListOf(
                    BarcodeResult("Raw Value", rawCode)
                )
            )
            putExtra(
                "IS_SCANNED", isScanned
            )
            putExtra(
                "NOTE_FROM_MANUAL_DIALOG", note
            )
        }
        setResult(Activity.RESULT_OK, data)
        // Finishes after any shared-element transition instead of closing at once.
        finishAfterTransition()
    }

    private fun startCameraPreview() {
        // The guard keeps a second DETECTING or CONFIRMING state from restarting a preview that is
        // already running. On IOException the camera source is released and cleared, so later
        // calls here skip the start.
        if (cameraSource != null && !viewModel.isDetecting()) {
            try {
                viewModel.startDetection()
                camera_preview?.start(cameraSource!!)
            } catch (e: IOException) {
                Timber.e("Failed to start camera preview!")
                cameraSource!!.release()
                cameraSource = null
            }
        }
    }

    private fun stopCameraPreview() {
        // Runs only while detecting. The flash button is deselected so its toggle starts from off
        // when the preview restarts.
        if (viewModel.isDetecting()) {
            viewModel.stopDetection()
            flash_button?.isSelected = false
            camera_preview?.stop()
        }
    }
}
