/*
 * Title, description and a list of PatientCaseRaw; callers must handle a null list as well as an
 * empty one.
 */
package com.dalverex.dayworkapp.data.delivery_hospital

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetCasesData(
    @SerializedName("description") var description: String?,
    @SerializedName("items") var items: List<PatientCaseRaw>?,
    @SerializedName("title") var title: String?,
)
