package com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.camera

import com.google.android.gms.common.images.Size

/**
 * A camera preview size with the picture size chosen for it; the picture size may be absent.
 */
data class CameraSizePair(
    val preview: Size,
    val picture: Size?
)
