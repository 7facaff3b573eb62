/*
 * Image view that, while enableProgress is true, dims the displayed image with a rounded
 * translucent overlay and draws a circular progress ring at the view's centre. The constructor
 * reads colors, max progress, stroke width and radius from XML attributes, then builds the three
 * paints from them. onMeasure records the size used to centre the ring, and setting progress or
 * enableProgress invalidates the view so that onDraw paints the new state.
 */
package com.dalverex.dayworkapp.presentation.chat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import com.dalverex.dayworkapp.R

class ProgressiveImageView(
    context: Context,
    atr: AttributeSet?
) : AppCompatImageView(context, atr) {
    /**
     * In degrees; Android angles run clockwise from three o'clock, so 270 starts the arc at the
     * top of the circle.
     */
    private val startAngle = 270f
    /**
     * Kept only when no AttributeSet is given; otherwise loadAttributes replaces it with the
     * attribute or the size4dp dimension.
     */
    private var strokeWidth = 16f
    lateinit var framePaint: Paint
    lateinit var backgroundPaint: Paint
    lateinit var foregroundPaint: Paint
    /**
     * Set by onMeasure and read by onDraw to find the ring centre; both stay zero until the first
     * measure pass.
     */
    private var measuredWidth = 0f
    private var measuredHeight = 0f

    @get:ColorInt
    var backgroundProgressColor = Color.GRAY
        set(value) {
            field = value
            invalidate()
        }

    @ColorInt
    private var foregroundColor = Color.WHITE

    var enableProgress = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Not clamped here; onDraw divides it by maxProgress to get the sweep angle.
     */
    var progress = 0f
        set(progress) {
            field = progress
            invalidate()
        }

    private var maxProgress = 100f
    /**
     * Like strokeWidth, replaced by the attribute or the size16dp dimension whenever an
     * AttributeSet is given.
     */
    private var radius = 48f
    private val path = Path()
    private val cornersSize by lazy {  resources.getDimension(R.dimen.size8dp) }
    private val boundsRect: RectF = RectF()

    /**
     * Maps the drawable's bounds through imageMatrix into boundsRect, so the overlay covers only
     * the area where the image is drawn. With no drawable, boundsRect comes back unchanged: empty
     * before any mapping, otherwise the last mapped rectangle.
     */
    private val imageBounds: RectF
        get() {
            if (drawable != null) {
                imageMatrix.mapRect(boundsRect, RectF(drawable.bounds))
            }
            return boundsRect
        }

    /**
     * Comes after every property initializer, so the GRAY and WHITE defaults are already set when
     * loadAttributes passes them as fallbacks.
     */
    init {
        loadAttributes(atr)
    }

    /**
     * Reads the ring's max progress, background color, color, radius and stroke width from the
     * ProgressiveImageView attributes.
     */
    @SuppressLint("Recycle")
    fun loadAttributes(atr: AttributeSet?) {
        // A null AttributeSet skips the reads, but the paints below are still created, so the
        // lateinit paints are always set before onDraw runs.
        atr?.let { attributeSet ->
            context?.let { ctx ->
                ctx.obtainStyledAttributes(attributeSet, R.styleable.ProgressiveImageView, 0, 0)
                    ?.apply {

                        // Recycling in finally returns the TypedArray even when one of the reads
                        // throws.
                        try {
                            backgroundProgressColor = getColor(
                                R.styleable.ProgressiveImageView_progressiveBackgroundColor,
                                backgroundProgressColor
                            )

                            foregroundColor = getColor(
                                R.styleable.ProgressiveImageView_progressiveForegroundColor,
                                foregroundColor
                            )

                            maxProgress = getFloat(
                                R.styleable.ProgressiveImageView_progressiveMaxProgress,
                                maxProgress
                            )


                            // Falls back to the size4dp dimension, not to the 16f field default,
                            // so an inflated view without this attribute gets a 4dp stroke.
                            strokeWidth = getDimension(
                                R.styleable.ProgressiveImageView_progressiveStrokeWidth,
                                resources.getDimension(R.dimen.size4dp),
                            )

                            radius = getDimension(
                                R.styleable.ProgressiveImageView_progressiveRadius,
                                resources.getDimension(R.dimen.size16dp),
                            )
                        } finally {
                            recycle()
                        }
                    }
            }
        }

        framePaint = Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
            // Translucent black overlay behind the progress ring
            color = 0x78000000
        }

        backgroundPaint = Paint().apply {
            style = Paint.Style.STROKE
            // Qualified because inside apply a bare strokeWidth would resolve to the Paint's own
            // property and assign it to itself.
            strokeWidth = this@ProgressiveImageView.strokeWidth
            isAntiAlias = true
            color = backgroundProgressColor
        }

        foregroundPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = this@ProgressiveImageView.strokeWidth
            isAntiAlias = true
            color = foregroundColor
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // With enableProgress false, only the plain image is drawn.
        if(enableProgress){
            // Drawn in this order so the overlay sits under the background circle, and the circle
            // sits under the progress arc.
            canvas?.drawRoundRect(imageBounds,cornersSize, cornersSize, framePaint)

            // The centre comes from the size saved in onMeasure, not from imageBounds, so the ring
            // stays at the view's centre even when the image is offset inside it.
            val cx = measuredWidth / 2
            val cy = measuredHeight / 2

            canvas?.drawCircle(cx, cy, radius, backgroundPaint)

            val top = cy - radius
            val left = cx - radius
            val bottom = cy + radius
            val right = cx + radius

            // The four-float Path.addArc needs API 21, so on older devices only the overlay and
            // the background circle are drawn.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                path.reset()
                // For example, progress 25 with maxProgress 100 gives a 90 degree sweep, from the
                // top round to three o'clock.
                val sweepAngle = progress / maxProgress * 360f
                path.addArc(left, top, right, bottom, startAngle, sweepAngle)
                canvas?.drawPath(path, foregroundPaint)
            }

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measureWidth = MeasureSpec.getSize(widthMeasureSpec)
        val measureHeight = MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // Called before the branch below so that getMeasuredWidth and getMeasuredHeight already
        // hold this pass's result for the non-exact case.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The ring center uses the spec sizes when both are exact. Otherwise it uses the size the
        // view measured itself to.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            measuredWidth = measureWidth.toFloat()
            measuredHeight = measureHeight.toFloat()
        } else {
            measuredWidth = super.getMeasuredWidth().toFloat()
            measuredHeight = super.getMeasuredHeight().toFloat()
        }
    }
}
