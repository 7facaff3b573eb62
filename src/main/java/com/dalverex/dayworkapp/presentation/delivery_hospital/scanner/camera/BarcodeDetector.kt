/*
 * Shared between the scanning code and the screen: ScanOverlayBinder reads isDetecting and writes
 * the state and barcode LiveData. startDetection and stopDetection switch that flow on and off.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.camera

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalverex.dayworkapp.core.model.Outcome
import com.dalverex.dayworkapp.core.viewmodel.BaseViewModel
import com.google.mlkit.vision.barcode.Barcode

/**
 * Holds the scanner's detection state and the barcode found, for the scanning screen to observe.
 */
class BarcodeDetector @Inject constructor() : BaseViewModel() {

    enum class DetectionState {
        NOT_STARTED,
        DETECTING,
        DETECTED,
        CONFIRMING,
        SEARCHING,
        SEARCHED
    }

    val mDetectionStates = MutableLiveData<DetectionState>()

    val mBarcodeResults = MutableLiveData<Barcode>()

    /**
     * Exposes the base view model's viewState under this name.
     */
    val scanResults: LiveData<Outcome> = viewState

    /**
     * Starts false, so results are ignored until startDetection is called.
     */
    private var detecting = false

    fun setState(state: DetectionState) {
        mDetectionStates.value = state
    }

    fun startDetection() {
        detecting = true
    }

    fun stopDetection() {
        detecting = false
    }

    fun isDetecting(): Boolean = detecting
}
