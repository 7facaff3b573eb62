/*
 * Draws five star images followed by a number to show a rating from 0 to 5. setupViews builds the
 * children once, in order: five ImageViews at indices 0 to 4, then the TextView last. The rating
 * setter depends on that order to swap each star between active and deactivated bitmaps and to
 * write the rounded number.
 */
package com.dalverex.dayworkapp.core.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.dalverex.dayworkapp.R
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import com.dalverex.dayworkapp.core.theme.getSecondaryColor
import com.dalverex.dayworkapp.core.theme.getVectorBitmap
import kotlin.math.roundToInt

class DayworkRatingStar : LinearLayout {

    /**
     * Kotlin runs property initializers after the super call and before this body, so the lazy
     * dimensions and the initial rating exist when setupViews runs.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        setupViews()
    }

    private val starSpaceLazy = lazy {
        resources.getDimensionPixelSize(R.dimen.size4dp)
    }

    private fun getStarSpace() = starSpaceLazy.value

    /**
     * The setter stores the value limited to 0..5, rounds the incoming value half up and marks
     * stars 0 through the rounded value minus one as active. For 3.6 the rounded value is 4 and
     * the limit is 3, so four stars are active and the text reads 4. For 0 the limit is -1, so
     * every star is deactivated.
     */
    var rating: Float = 5f
        set(value) {
            field = when {
                value > 5 -> 5f
                value < 0 -> 0f
                else -> value
            }

            val roundingRatingValue = value.roundToInt()
            val validRatingIndex = roundingRatingValue - 1
            val activeStarBitmap = context.getVectorBitmap(
                R.drawable.ic_star_new,
                context.getDpPixelSize(DpValue.Dp16)
            )
            val deactivatedStarBitmap = context.getVectorBitmap(
                R.drawable.ic_star_new_deactive,
                context.getDpPixelSize(DpValue.Dp16)
            )

            for (index in 0..4) {
                (getChildAt(index) as? ImageView)?.apply {
                    if (index <= validRatingIndex) {
                        setImageBitmap(activeStarBitmap)
                    } else {
                        setImageBitmap(deactivatedStarBitmap)
                    }
                }
            }

            (children.lastOrNull() as? TextView)?.apply {
                text = roundingRatingValue.toString()
            }
        }

    private val starTextSizeLazy = lazy {
        resources.getDimension(R.dimen.text_size_18dp)
    }

    private fun getStarTextSize() = starTextSizeLazy.value

    private fun setupViews() {
        orientation = HORIZONTAL

        val activeStarBitmap = context.getVectorBitmap(
            R.drawable.ic_star_new,
            context.getDpPixelSize(DpValue.Dp16)
        )

        for (index in 0..4) {
            ImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                adjustViewBounds = true
                setImageBitmap(activeStarBitmap)
                // Width 0 with weight 1 splits the space left after the number equally among the
                // five stars; the first star has no left margin so the row starts flush.
                layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
                    if (index == 0) {
                        setMargins(0, 0, getStarSpace(), 0)
                    } else {
                        setMargins(getStarSpace(), 0, getStarSpace(), 0)
                    }
                }
                // ImageView has no gravity, so this sets the gravity of this layout
                gravity = Gravity.CENTER_VERTICAL
            }.also { addView(it) }
        }

        TextView(context).apply {
            // getDimension already returns pixels, so the size is applied in px to avoid scaling
            // it twice.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getStarTextSize())
            setTextColor(context.getSecondaryColor())

            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(getStarSpace(), 0, 0, 0)
            }
            gravity = Gravity.CENTER_VERTICAL
        }.also { addView(it) }

        // Assigning the property to itself runs the setter with the default 5, which also fills
        // the TextView created above.
        rating = this.rating
    }
}
