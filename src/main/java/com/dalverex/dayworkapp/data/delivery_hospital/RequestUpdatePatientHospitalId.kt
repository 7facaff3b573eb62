/*
 * Gson request body updating a case's hospital number along with its medical record type.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * All three fields are required mutable vars.
 */
@Keep
data class RequestUpdatePatientHospitalId(
    @SerializedName("hospitalCaseID") var hospitalCaseID: Int,
    @SerializedName("hospitalNumber") var hospitalNumber: String,
    @SerializedName("medicalRecordTypeID") var medicalRecordTypeID: Int
)
