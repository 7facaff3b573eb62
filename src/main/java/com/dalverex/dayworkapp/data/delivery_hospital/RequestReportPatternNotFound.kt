/*
 * Gson request body carrying a single required, non-null raw scanned barcode string.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestReportPatternNotFound(
    @SerializedName("rawBarcodeScanned") val rawBarcodeScanned: String
)
