/*
 * Gson request body recording a hospital check-in or check-out.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Fields are mutable vars, and only previousAttendanceId defaults to null, so checkedInOutImage
 * must still be passed explicitly.
 */
@Keep
data class RequestChangeHospitalDeliveryAttendanceState(
    @SerializedName("userHospitalID") var transporterHospitalId: Int,
    @SerializedName("checkedInOutType") var checkedInOutType: Int,
    @SerializedName("checkedInOutImage") var checkedInOutImage: String?,
    @SerializedName("referTo") var previousAttendanceId: Int? = null
)
