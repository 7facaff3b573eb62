/*
 * Maps each DpValue to a dimen resource and returns its pixel size under this Context's display
 * metrics.
 */
package com.dalverex.dayworkapp.core.theme

import android.content.Context
import com.dalverex.dayworkapp.R

fun Context.getDpPixelSize(dpValue: DpValue): Int {
    // Exhaustive over the sealed DpValue with no else, so a new subclass will not compile until it
    // gets a branch here.
    return when (dpValue) {
        DpValue.Dp1 -> resources.getDimensionPixelSize(R.dimen.size1dp)
        DpValue.Dp2 -> resources.getDimensionPixelSize(R.dimen.size2dp)
        DpValue.Dp4 -> resources.getDimensionPixelSize(R.dimen.size4dp)
        DpValue.Dp8 -> resources.getDimensionPixelSize(R.dimen.size8dp)
        DpValue.Dp12 -> resources.getDimensionPixelSize(R.dimen.size12dp)
        DpValue.Dp16 -> resources.getDimensionPixelSize(R.dimen.size16dp)
        DpValue.Dp24 -> resources.getDimensionPixelSize(R.dimen.size24dp)
        DpValue.Dp36 -> resources.getDimensionPixelSize(R.dimen.size36dp)
        // These three aliases reuse size8dp, size16dp and size8dp.
        DpValue.CornerRadius -> resources.getDimensionPixelSize(R.dimen.size8dp)
        DpValue.ContentPadding -> resources.getDimensionPixelSize(R.dimen.size16dp)
        DpValue.Vertical -> resources.getDimensionPixelSize(R.dimen.size8dp)
    }
}
