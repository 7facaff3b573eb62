/*
 * Pairs a decode state with a nullable bitmap and a message; nothing ties the state to the bitmap,
 * so callers null-check the bitmap whatever the state says.
 */
package com.dalverex.dayworkapp.core.model

import android.graphics.Bitmap

/** A remote image decoded to [bitmap], or why it could not be. */
data class DecodeBitmapOutput(
    val message: String,
    val decodeState: DecodeState,
    val bitmap: Bitmap?
) {
    enum class DecodeState {
        DECODE_SUCCESS,
        DECODE_FAILED
    }
}
