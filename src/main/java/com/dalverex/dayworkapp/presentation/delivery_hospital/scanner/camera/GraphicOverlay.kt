/*
 * Keeps a lock-guarded list of Graphic objects and draws them in onDraw. setCameraInfo records the
 * preview frame's size, swapping width and height in portrait. updateScaleFactors divides the view
 * size by that frame size into two factors, which scaleX, scaleY and translateRect apply. The
 * factors stay at 1 until both the frame size and the view size are positive.
 */
package com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.camera

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Draws graphics over the camera preview, scaling preview-frame coordinates to view coordinates.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * add and clear can run off the UI thread while onDraw walks the list.
     */
    private val lock = Any()
    private val graphics = ArrayList<Graphic>()
    private var previewWidth = 0
    private var previewHeight = 0
    private var widthScaleFactor = 1.0f
    private var heightScaleFactor = 1.0f

    /**
     * Something drawn on the overlay; coordinates come from the preview frame.
     */
    abstract class Graphic(protected val overlay: GraphicOverlay) {
        abstract fun draw(canvas: Canvas)
    }

    fun clear() {
        synchronized(lock) { graphics.clear() }
        // postInvalidate may be called from any thread, unlike invalidate.
        postInvalidate()
    }

    /**
     * Does not invalidate; a new graphic shows up on the next draw.
     */
    fun add(graphic: Graphic) {
        synchronized(lock) { graphics.add(graphic) }
    }

    /**
     * Takes the preview size from the camera; in portrait the frame's width and height are swapped; the scale
     * follows at once, not only at the next layout or draw.
     */
    fun setCameraInfo(cameraSource: CameraSource) {
        val previewSize = cameraSource.previewSize ?: return
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            previewWidth = previewSize.height
            previewHeight = previewSize.width
        } else {
            previewWidth = previewSize.width
            previewHeight = previewSize.height
        }
        updateScaleFactors()
    }

    fun scaleX(x: Float): Float = x * widthScaleFactor

    fun scaleY(y: Float): Float = y * heightScaleFactor

    /**
     * Only scales, with no offset. Left and right use the width factor; top and bottom use the
     * height factor.
     */
    fun translateRect(rect: Rect) = RectF(
        scaleX(rect.left.toFloat()),
        scaleY(rect.top.toFloat()),
        scaleX(rect.right.toFloat()),
        scaleY(rect.bottom.toFloat())
    )

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Recomputed on each layout and draw, so the factors follow changes in view size.
        updateScaleFactors()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        updateScaleFactors()
        synchronized(lock) { graphics.forEach { it.draw(canvas) } }
    }

    private fun updateScaleFactors() {
        if (previewWidth > 0 && previewHeight > 0 && width > 0 && height > 0) {
            // Example: a 1080x1920 view over a portrait frame of 720x1280 (from a 1280x720
            // preview) gives 1.5 on both axes.
            widthScaleFactor = width.toFloat() / previewWidth
            heightScaleFactor = height.toFloat() / previewHeight
        }
    }
}
