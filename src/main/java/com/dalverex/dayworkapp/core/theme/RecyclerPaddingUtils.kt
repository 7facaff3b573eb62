/*
 * Makes a view a full-width RecyclerView row and sets its padding on the chosen sides.
 */
package com.dalverex.dayworkapp.core.theme

import android.view.View
import androidx.recyclerview.widget.RecyclerView

object RecyclerPaddingUtils {
    enum class PaddingType {
        ALL, START_END, TOP_BOTTOM, START, END, TOP, BOTTOM
    }

    /**
     * Padding defaults to the Dp8 dimen; sides not named by paddingType are set to 0, so
     * TOP_BOTTOM with 16 gives left 0, top 16, right 0, bottom 16.
     */
    fun View.setRvPadding(
        padding: Int = context.getDpPixelSize(DpValue.Dp8),
        paddingType: PaddingType = PaddingType.ALL
    ) {
        // Replaces existing layout params, so earlier margins or sizes are lost; width fills the
        // parent and height wraps content.
        this.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )

        when (paddingType) {
            PaddingType.ALL -> {
                this.setPadding(padding, padding, padding, padding)
            }
            PaddingType.START_END -> {
                this.setPadding(padding, 0, padding, 0)
            }

            PaddingType.TOP_BOTTOM -> {
                this.setPadding(0, padding, 0, padding)
            }
            PaddingType.START -> {
                this.setPadding(padding, 0, 0, 0)
            }
            PaddingType.END -> {
                this.setPadding(0, 0, padding, 0)
            }
            PaddingType.TOP -> {
                this.setPadding(0, padding, 0, 0)
            }
            PaddingType.BOTTOM -> {
                this.setPadding(0, 0, 0, padding)
            }

        }
    }

}
