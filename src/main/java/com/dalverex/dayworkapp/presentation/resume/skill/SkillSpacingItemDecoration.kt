/*
 * Spaces grid items evenly: each item's left and right offsets are parts of spacing picked by its
 * column, so every column keeps the same width. With includeEdge set, the outer sides and the
 * first row's top also get spacing.
 */
package com.dalverex.dayworkapp.presentation.resume.skill

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SkillSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column

        if (includeEdge) {
            // With 2 columns and spacing 16, column 0 gets left 16 and right 8, and column 1 gets
            // left 8 and right 16, so the inner gap is 16.
            outRect.left =
                spacing - column * spacing / spanCount
            outRect.right =
                (column + 1) * spacing / spanCount

            if (position < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            // With 2 columns and spacing 16, column 0 gets 0 and 8, and column 1 gets 8 and 0,
            // which leaves outer edges flush.
            outRect.left =
                column * spacing / spanCount
            outRect.right =
                spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing // item top
            }
        }
    }
}
