/*
 * Reserves space under list items and paints divider strips into that space. getItemOffsets asks
 * for extra space at the bottom of each row, and onDraw fills that same strip beneath the
 * children. Both take their data from `views`, which must be kept in step with the adapter's
 * items, since positions index straight into it. The thick checker is tried first, and the thin
 * checker runs only when it returns false.
 */
package com.dalverex.dayworkapp.presentation.resume.certificate2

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

/**
 * [RecyclerView.ItemDecoration] drawing two horizontal dividers:
 *
 * - *thick divider* drawn below the *thin divider*,
 * - *thin divider* drawn above the *thick one*.
 */
class CertificateDividerDecoration(
        private val context: Context,
        private val inset: Int = 0,
        private val thickDividerChecker: (item: LayoutProvider, position: Int, lastItemIndex: Int, nextItem: LayoutProvider?) -> Boolean,
        private val thinDividerChecker: (item: LayoutProvider, position: Int, lastItemIndex: Int, nextItem: LayoutProvider?) -> Boolean,
        var views: List<LayoutProvider> = emptyList()
) : RecyclerView.ItemDecoration() {

    /**
     * Lazy, so the theme color is read from the context only when a divider is first needed.
     */
    private val thickDividerDrawable: ColorDrawable by lazy {
        val color = context.getAppBackgroundColor()

        ColorDrawable(color)
    }

    private val thinDividerDrawable: ColorDrawable by lazy {
        val color = context.getAppBackgroundVariantColor()

        ColorDrawable(color)
    }

    /**
     * 8dp and 1dp turned into pixels. These are the gaps that getItemOffsets reserves.
     */
    private val thickDividerHeight by lazy { context.getDpPixelSize(DpValue.Dp8) }
    private val thinDividerHeight by lazy { context.getDpPixelSize(DpValue.Dp1) }

    private fun drawDividers(
            canvas: Canvas,
            view: RecyclerView
    ) {
        // Saving the canvas lets restore() undo the clip below, so the clip never leaks into later
        // drawing.
        canvas.save()
        val left: Int
        val right: Int
        // With clipToPadding, dividers span the padded content area and are clipped to it.
        // Otherwise they run across the full width minus `inset` on each side.
        if (view.clipToPadding) {
            left = view.paddingLeft
            right = view.width - view.paddingRight
            canvas.clipRect(left, view.paddingTop, right,
                    view.height - view.paddingBottom)
        } else {
            left = inset
            right = view.width - inset
        }

        val childCount = view.childCount
        val lastItemIndex = views.lastIndex

        for (i in 0 until childCount) {
            val child = view.getChildAt(i)
            val childPosition = view.getChildAdapterPosition(child)
            val adapterItemCount = views.size
            // Skips a child with no adapter position (-1, for example while it is being removed)
            // or a position past the end of `views` when the list lags behind the adapter.
            if (childPosition < 0 || adapterItemCount <= childPosition) continue
            val item = views[childPosition]
            // The last item has no next item, so the checkers get null for it.
            val nextItem = if (childPosition == lastItemIndex) null else views[childPosition + 1]

            if (thickDividerChecker(item, childPosition, lastItemIndex, nextItem)) {

                // The strip starts at the child's bottom edge, inside the gap that getItemOffsets
                // reserved.
                val top = child.bottom
                val nextThinDividerHeight = top + thinDividerHeight
                val thickDividerHeight = top + thickDividerHeight
                thickDividerDrawable.setBounds(left, top, right, thickDividerHeight)
                thinDividerDrawable.setBounds(left, top, right, nextThinDividerHeight)

                // The thin strip is drawn second, so it shows on top of the thick one. With
                // child.bottom = 200px and 1dp = 2px, the thick strip covers 200..216 and a
                // 200..202 band of the thin color shows along its top.
                thickDividerDrawable.draw(canvas)
                thinDividerDrawable.draw(canvas)
            } else if (thinDividerChecker(item, childPosition, lastItemIndex, nextItem)) {

                val top = child.bottom
                val thinDividerHeight = top + thinDividerHeight
                thinDividerDrawable.setBounds(left, top, right, thinDividerHeight)

                thinDividerDrawable.draw(canvas)
            }
        }

        canvas.restore()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val lastItemIndex = views.lastIndex
        val adapterItemCount = views.size
        // Same bounds check as when drawing, so a row that is not drawn gets no gap either.
        if (position < 0 || adapterItemCount <= position) return
        val item = views[position]
        val nextItem = if (position == lastItemIndex) null else views[position + 1]

        if (thickDividerChecker(item, position, lastItemIndex, nextItem)) {
            // The gap equals the height of the drawn strip, so the divider fills it exactly and
            // does not overlap the next row.
            outRect.set(0, 0, 0, thickDividerHeight)

        } else if (thinDividerChecker(item, position, lastItemIndex, nextItem)) {
            outRect.set(0, 0, 0, thinDividerHeight)

        } else {
            // A row with no divider gets no offset. This matters because outRect may hold values
            // left from another row.
            outRect.setEmpty()
        }
    }

    /**
     * onDraw paints under the item views, so a row's own content stays above its divider.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) = drawDividers(c, parent)
}
