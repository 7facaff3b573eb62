package com.dalverex.dayworkapp.presentation.delivery_hospital.scanner.barcode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A code handed back by the scanning screen: a label for the value and the code itself.
 */
@Parcelize
data class BarcodeResult(
    val label: String,
    val rawValue: String
) : Parcelable
