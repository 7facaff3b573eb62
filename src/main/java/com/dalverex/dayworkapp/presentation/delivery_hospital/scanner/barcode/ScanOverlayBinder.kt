/*
 * Turns each camera frame into an ML Kit image, scans it for barcodes and, on the main thread,
 * redraws the reticle and updates the shared BarcodeDetector. Results are used only while the
 * detector is detecting. After stop is called, every result is dropped.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.barcode

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.camera.BarcodeDetector
import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.camera.FrameMetadata
import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.camera.GraphicOverlay
import com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.settings.ScannerSettings
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import timber.log.Timber
import java.nio.ByteBuffer

/**
 * Runs barcode detection on camera frames, draws the reticle on the overlay and reports to the
 * detector: the barcode under the reticle's centre when it is large enough, else the state.
 */
class ScanOverlayBinder(
    private val graphicOverlay: GraphicOverlay,
    private val detector: BarcodeDetector
) {

    /**
     * One client serves every frame until stop closes it.
     */
    private val scanner = BarcodeScanning.getClient()

    /**
     * Read from the detection callbacks, so the write made in stop is seen there.
     */
    @Volatile
    private var isShutdown = false

    /** Detects on one frame; results arrive on the main thread. */
    fun process(data: ByteBuffer, frameMetadata: FrameMetadata, graphicOverlay: GraphicOverlay) {
        // The buffer has to hold NV21 bytes whose size and rotation match the metadata, since the
        // format is fixed here.
        val image = InputImage.fromByteBuffer(
            data,
            frameMetadata.width,
            frameMetadata.height,
            frameMetadata.rotation,
            InputImage.IMAGE_FORMAT_NV21
        )
        scanner.process(image)
            .addOnSuccessListener { barcodes -> if (!isShutdown) onDetected(barcodes) }
            .addOnFailureListener { e -> Timber.e("Barcode detection failed: ${e.message}") }
    }

    fun stop() {
        // The flag is set before closing, so callbacks still pending are ignored.
        isShutdown = true
        scanner.close()
    }

    private fun onDetected(barcodes: List<Barcode>) {
        // Returning here leaves the last drawn overlay and the last state untouched.
        if (!detector.isDetecting()) return
        val reticle = ScannerSettings.getReticleRect(graphicOverlay)
        // Takes the first barcode, in list order, whose box mapped into overlay coordinates covers
        // the reticle centre; barcodes without a box never match.
        val barcodeInCenter = barcodes.firstOrNull { barcode ->
            barcode.boundingBox?.let { graphicOverlay.translateRect(it).contains(reticle.centerX(), reticle.centerY()) } ?: false
        }
        // The overlay is rebuilt from nothing on each handled result, so reticles do not pile up.
        graphicOverlay.clear()
        graphicOverlay.add(ReticleGraphic(graphicOverlay))
        if (barcodeInCenter == null) {
            detector.setState(BarcodeDetector.DetectionState.DETECTING)
        } else if (ScannerSettings.getBarcodeSizeRatio(graphicOverlay, barcodeInCenter) < 1f) {
            // Found but too small: the user is asked to move closer.
            detector.setState(BarcodeDetector.DetectionState.CONFIRMING)
        } else {
            // A size ratio of 1 or more, say 1.2, lands here; 0.8 would have gone to CONFIRMING.
            detector.setState(BarcodeDetector.DetectionState.DETECTED)
            detector.mBarcodeResults.value = barcodeInCenter
        }
        // Asks the overlay to redraw with the new reticle.
        graphicOverlay.invalidate()
    }

    /** Outlines the area a barcode has to be in. */
    private class ReticleGraphic(overlay: GraphicOverlay) : GraphicOverlay.Graphic(overlay) {
        private val paint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 4f
            color = Color.WHITE
        }

        override fun draw(canvas: Canvas) {
            canvas.drawRect(ScannerSettings.getReticleRect(overlay), paint)
        }
    }
}
