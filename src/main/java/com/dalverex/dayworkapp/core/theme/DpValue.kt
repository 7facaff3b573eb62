package com.dalverex.dayworkapp.core.theme

/**
 * Closed set of sizes, each mapped to one dimen resource in getDpPixelSize.
 */
sealed class DpValue {
    object Dp1 : DpValue()
    object Dp2 : DpValue()
    object Dp4 : DpValue()
    object Dp8 : DpValue()
    object Dp12 : DpValue()
    object Dp16 : DpValue()
    object Dp24 : DpValue()
    object Dp36 : DpValue()
    object CornerRadius : DpValue()
    object ContentPadding : DpValue()
    object Vertical : DpValue()
}
