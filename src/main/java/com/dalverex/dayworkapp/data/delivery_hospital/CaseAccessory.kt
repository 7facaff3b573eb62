/*
 * Links a hospital case to an accessory by IDs, nesting the accessory when present; all three
 * fields may be null.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CaseAccessory(
    @SerializedName("hospitalAccessory") var hospitalAccessory: HospitalAccessory?,
    @SerializedName("hospitalAccessoryID") var hospitalAccessoryID: Int?,
    @SerializedName("hospitalCaseID") var hospitalCaseID: Int?,
)
