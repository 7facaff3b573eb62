/*
 * Gson request body pairing a case ID with a hospital number.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Both fields are required, non-null vars.
 */
@Keep
data class RequestPrepareCase(
    @SerializedName("hospitalCaseID") var hospitalCaseID: Int,
    @SerializedName("hospitalNumber") var hospitalNumber: String
)
