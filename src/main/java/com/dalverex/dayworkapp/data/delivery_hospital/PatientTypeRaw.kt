/*
 * Describes the patient type nested in each case: its code, name, id, priority and optional text
 * and background colours, all read by Gson.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PatientTypeRaw(
    @SerializedName("code")
    var code: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("patientTypeID")
    var patientTypeID: Int,
    @SerializedName("priority")
    var priority: Int,
    @SerializedName("textColor")
    var textColor: String?,
    @SerializedName("backgroundColor")
    var backgroundColor: String?
)
