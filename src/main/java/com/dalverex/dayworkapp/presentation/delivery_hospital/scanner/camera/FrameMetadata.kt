package com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.camera

/**
 * Size and rotation of one camera preview frame.
 */
data class FrameMetadata(
    val width: Int,
    val height: Int,
    val rotation: Int
)
