/*
 * Reserves and paints horizontal dividers under RecyclerView rows, picking a thick or thin divider
 * for each row by applying the two checker functions to the matching entry of items.
 * getItemOffsets adds bottom space equal to the chosen divider's height, and onDraw paints into
 * that space below each attached child. Both look the entry up by adapter position, so items must
 * hold one entry per adapter position, and positions outside it get no divider. The thick checker
 * is tried first, so a row matching both checkers gets the thick divider.
 */
package app.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalverex.dayworkapp.core.base.LayoutProvider
import com.dalverex.dayworkapp.core.theme.DpValue
import com.dalverex.dayworkapp.core.theme.getAppBackgroundColor
import com.dalverex.dayworkapp.core.theme.getAppBackgroundVariantColor
import com.dalverex.dayworkapp.core.theme.getDpPixelSize
import kotlin.lazy

/**
 * insetStart is applied to both the left and right edges, and only when the RecyclerView does not
 * clip to its padding.
 */
class DividerDecoration(
    private val context: Context,
    private val insetStart: Int = 0,
    private val thickDividerChecker: (LayoutProvider) -> Boolean,
    private val thinDividerChecker: (LayoutProvider) -> Boolean,
    var items: List<LayoutProvider> = emptyList(),
) : RecyclerView.ItemDecoration() {

    /**
     * Colors and sizes are resolved from the context on first use and then reused for every frame.
     */
    private val thickDrawable by lazy {
        ColorDrawable(context.getAppBackgroundColor())
    }

    private val thinDrawable by lazy {
        ColorDrawable(context.getAppBackgroundVariantColor())
    }

    private val thickHeight by lazy {
        context.getDpPixelSize(DpValue.Dp8)
    }

    private val thinHeight by lazy {
        context.getDpPixelSize(DpValue.Dp1)
    }

    private fun drawDividers(canvas: Canvas, view: RecyclerView) {
        val left: Int
        val right: Int
        canvas.save()
        // When clipping to padding, dividers span the padded area and the clip keeps them out of
        // the padding, while save and restore stop that clip from affecting later drawing on the
        // canvas.
        if (view.clipToPadding) {
            left = view.paddingLeft
            right = view.width - view.paddingRight
            canvas.clipRect(
                left,
                view.paddingTop,
                right,
                view.height - view.paddingBottom
            )
        } else {
            left = insetStart
            // For example, a width of 1080 and an insetStart of 16 give dividers running from 16
            // to 1064.
            right = view.width - insetStart
        }
        val childCount = view.childCount
        for (i in 0 until childCount) {
            val child = view.getChildAt(i)
            // A child that is being removed or is not yet bound can report a negative position,
            // and the range check below skips it.
            val index = view.getChildAdapterPosition(child)
            val itemsSize = items.size
            if (index < 0 || itemsSize <= index) {
                continue
            }
            val item = items[index]
            if (thickDividerChecker(item)) {
                // A thick divider is the thick band with the thin line drawn over its top edge
                val top = child.bottom
                val bottom = top + thinHeight
                val thickBottom = top + thickHeight
                thickDrawable.setBounds(
                    left, top, right, thickBottom
                )
                thinDrawable.setBounds(
                    left, top, right, bottom
                )
                thickDrawable.draw(canvas)
                thinDrawable.draw(canvas)
            } else if (thinDividerChecker(item)) {
                val top = child.bottom
                val bottom = top + thinHeight
                thinDrawable.setBounds(
                    left, top, right, bottom
                )
                thinDrawable.draw(canvas)
            }
        }
        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val index = parent.getChildAdapterPosition(view)
        val size = items.size
        if (index < 0 || size <= index) {
            return
        }
        val item = items[index]
        if (thickDividerChecker(item)) {
            outRect.set(0, 0, 0, thickHeight)
        } else if (thinDividerChecker(item)) {
            outRect.set(0, 0, 0, thinHeight)
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawDividers(c, parent)
    }
}
