/*
 * Same code-and-message shape as GetCasesError, but this class lacks @Keep.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import com.google.gson.annotations.SerializedName

data class GetHospitalDeliveryJobError(
    @SerializedName("code") var code: Int?,
    @SerializedName("message") var message: String?,
)
