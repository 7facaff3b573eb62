/*
 * Joins two events that can arrive in either order: a start(cameraSource) call and the
 * surfaceCreated callback. Each one sets its flag and calls startIfReady. startIfReady starts the
 * camera on the SurfaceView's holder only when both flags are set, then gives the child
 * GraphicOverlay the camera's preview size. startRequested is cleared after a start, so a later
 * surface recreation does not restart the camera by itself.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.camera

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import timber.log.Timber
import java.io.IOException

/**
 * Shows the camera preview; the camera starts once both [start] was called and the surface exists.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Added as a child during construction, before any inflated children, so an overlay declared
     * in XML comes after it in the layout.
     */
    private val surfaceView: SurfaceView = SurfaceView(context).apply {
        holder.addCallback(SurfaceCallback())
        this@CameraSourcePreview.addView(this)
    }
    private var graphicOverlay: GraphicOverlay? = null
    private var startRequested = false
    private var surfaceAvailable = false
    private var cameraSource: CameraSource? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Takes the first GraphicOverlay among the children. When there is none, the overlay steps
        // in startIfReady are skipped.
        graphicOverlay = (0 until childCount).map { getChildAt(it) }.filterIsInstance<GraphicOverlay>().firstOrNull()
    }

    /**
     * An IOException reaches this caller only when the surface already exists; otherwise
     * surfaceCreated catches it and logs it.
     */
    @Throws(IOException::class)
    fun start(cameraSource: CameraSource) {
        this.cameraSource = cameraSource
        startRequested = true
        startIfReady()
    }

    fun stop() {
        cameraSource?.stop()
        cameraSource = null
        startRequested = false
    }

    @Throws(IOException::class)
    private fun startIfReady() {
        val source = cameraSource ?: return
        if (startRequested && surfaceAvailable) {
            source.start(surfaceView.holder)
            graphicOverlay?.let {
                // Must follow source.start, because previewSize is null until the camera has been
                // created.
                it.setCameraInfo(source)
                it.clear()
            }
            startRequested = false
        }
    }

    private inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(surface: SurfaceHolder) {
            surfaceAvailable = true
            try {
                startIfReady()
            } catch (e: IOException) {
                Timber.e("Could not start camera source: $e")
            }
        }

        override fun surfaceDestroyed(surface: SurfaceHolder) {
            // Only clears the flag; the camera keeps running until stop().
            surfaceAvailable = false
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
    }
}
