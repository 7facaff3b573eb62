/*
 * Gson request body for finishing a special patient case.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All four fields are nullable but have no defaults, so each must be passed.
 */
@Keep
data class RequestFinishSpecialPatientCase(
    @SerializedName("hospitalCaseID") val hospitalCaseID: Int?,
    @SerializedName("qrCode") val qrCode: String?,
    @SerializedName("referenceCode") val referenceCode: String?,
    @SerializedName("note") val note: String?
)
