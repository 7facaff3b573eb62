/*
 * Request body that Gson serializes to change a case's state, with JSON keys taken from
 * SerializedName.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestChangeCaseState(
    @SerializedName("hospitalCaseID") val patientCaseId: Int,
    @SerializedName("barcodeResult") val patientToken: String? = null,
    @SerializedName("userInput") val patientTokenByTyping: String? = null,
    @SerializedName("isScanned") val isScanned: Boolean? = null,
    @SerializedName("star") val reviewRating: Int? = null
)
